/*
 * Completes a successful dialog request on the UI thread by toasting the server's message and then
 * dismissing the dialog passed along from DialogRequestResponseRunnable.
 */
package com.velvotro.serviceProvider;

import android.app.Dialog;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class DialogRequestSuccessRunnable implements Runnable {
    public final DialogRequestSubscriber subscriber;
    public final CommonResponse commonResponse;
    public final Dialog dialog;

    public DialogRequestSuccessRunnable(DialogRequestSubscriber subscriber, CommonResponse commonResponse, Dialog dialog) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Tools.toast(subscriber.listener.activity, commonResponse.getMessage(), 2);
        dialog.dismiss();
    }
}
