/*
 * Handles the review response on the UI thread: the loader always stops, then a status of exactly
 * "200" hands off to AddReviewSuccessRunnable, and any other status shows the server's message as
 * a toast.
 */
package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class AddReviewResponseRunnable implements Runnable {
    public final AddReviewSubscriber subscriber;
    public final CommonResponse commonResponse;
    public final EditText editText;

    public AddReviewResponseRunnable(AddReviewSubscriber subscriber, CommonResponse commonResponse, EditText editText) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
        this.editText = editText;
    }

    @Override
    public final void run() {
        subscriber.binder.listener.activity.tools.stopLoading();
        // The comparison is case-sensitive, and a null status throws NullPointerException here.
        if (commonResponse.getStatus().equals("200")) {
            // Because this already runs on the UI thread, runOnUiThread runs the success step at
            // once instead of queueing it.
            subscriber.binder.listener.activity.runOnUiThread(new AddReviewSuccessRunnable(subscriber, commonResponse, editText));
        } else {
            Tools.toast(subscriber.binder.listener.activity, commonResponse.getMessage(), 1);
        }
    }
}
