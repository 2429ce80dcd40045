/*
 * Finishes an election-application submit call on the owning screen: run() stops the owner's
 * loading indicator, then toasts the server message. On a success status it also dismisses the
 * owner; on any other status the owner stays open.
 */
package com.velvotro.election;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ApplyElectionSubmitRunnable implements Runnable {
    public final ApplyElectionSubscriber callback;
    public final CommonResponse response;

    @Override
    public final void run() {
        ApplyElectionSubscriber listener = callback;
        CommonResponse response = this.response;
        // The loader is stopped before the status check, so it ends on both the success path and
        // the failure path.
        listener.owner.tools.stopLoading();
        new Gson().toJson(response);
        // A null status throws NullPointerException here, after the loader has already been
        // stopped.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            Tools.toast(listener.owner.getContext(), response.getMessage(), 2);
            listener.owner.dismiss();
        } else {
            Tools.toast(listener.owner.getContext(), response.getMessage(), 1);
        }
    }

    public ApplyElectionSubmitRunnable(ApplyElectionSubscriber callback, CommonResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
