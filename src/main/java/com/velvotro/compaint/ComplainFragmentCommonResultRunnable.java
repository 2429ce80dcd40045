package com.velvotro.compaint;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * Shows the server message. Only a status exactly equal to "200" (case-sensitive) counts as
 * success and triggers a list reload.
 */
public final class ComplainFragmentCommonResultRunnable implements Runnable {
    public final ComplainFragment$4 owner;
    public final CommonResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$4 parent = this.owner;
        CommonResponse res = this.response;

        parent.this$0.tools.stopLoading();
        new Gson().toJson(res);

        if (res.getStatus().equals("200")) {
            Tools.toast(parent.this$0.getActivity(), res.getMessage(), 2);
            parent.this$0.initCode();
        } else {
            Tools.toast(parent.this$0.getActivity(), res.getMessage(), 1);
        }
    }

    public ComplainFragmentCommonResultRunnable(ComplainFragment$4 parent, CommonResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
