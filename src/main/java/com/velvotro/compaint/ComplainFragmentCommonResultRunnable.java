/*
 * Handles a generic action reply on the complaint list fragment. It stops the loader and shows the
 * server message, and only on status "200" reloads the list through initCode.
 */
package com.velvotro.compaint;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class ComplainFragmentCommonResultRunnable implements Runnable {
    public final ComplainActionSubscriber owner;
    public final CommonResponse response;

    @Override
    public final void run() {
        owner.fragment.tools.stopLoading();
        new Gson().toJson(response);

        // Case-sensitive match, unlike the equalsIgnoreCase checks on other complaint replies.
        if (response.getStatus().equals("200")) {
            Tools.toast(owner.fragment.getActivity(), response.getMessage(), 2);
            owner.fragment.initCode();
        } else {
            Tools.toast(owner.fragment.getActivity(), response.getMessage(), 1);
        }
    }

    public ComplainFragmentCommonResultRunnable(ComplainActionSubscriber parent, CommonResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
