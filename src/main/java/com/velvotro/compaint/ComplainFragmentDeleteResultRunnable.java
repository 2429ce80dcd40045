/*
 * Finishes a delete request by stopping the fragment's loader and showing the server message. The
 * message shows as success when the status matches VariableBag.SUCCESS_CODE (ignoring case) and as
 * an error otherwise; the list is then reloaded.
 */
package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ComplainFragmentDeleteResultRunnable implements Runnable {
    public final ComplainDeleteSubscriber owner;
    public final ComplainResponse response;

    @Override
    public final void run() {
        owner.listener.subscriber.fragment.tools.stopLoading();

        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(owner.listener.subscriber.fragment.getActivity(), GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.SUCCESS);
        } else {
            Tools.toast(owner.listener.subscriber.fragment.getActivity(), GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.ERROR);
        }
        // Runs after both outcomes, so the list reloads even when the server refused the delete.
        owner.listener.subscriber.fragment.initCode();
    }

    public ComplainFragmentDeleteResultRunnable(ComplainDeleteSubscriber parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
