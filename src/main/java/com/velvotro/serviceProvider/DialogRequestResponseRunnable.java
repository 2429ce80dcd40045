/*
 * Handles the dialog request's response on the UI thread: the loader always stops, a status equal
 * to "200" passes the dialog to DialogRequestSuccessRunnable to be closed, and any other status
 * toasts the server message and leaves the dialog open.
 */
package com.velvotro.serviceProvider;

import android.app.Dialog;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class DialogRequestResponseRunnable implements Runnable {
    public final DialogRequestSubscriber subscriber;
    public final CommonResponse commonResponse;
    public final Dialog dialog;

    public DialogRequestResponseRunnable(DialogRequestSubscriber subscriber, CommonResponse commonResponse, Dialog dialog) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        subscriber.listener.activity.tools.stopLoading();
        if (commonResponse.getStatus().equals("200")) {
            // This already runs on the UI thread, so the success step runs at once instead of
            // being queued.
            subscriber.listener.activity.runOnUiThread(new DialogRequestSuccessRunnable(subscriber, commonResponse, dialog));
        } else {
            Tools.toast(subscriber.listener.activity, commonResponse.getMessage(), 1);
        }
    }
}
