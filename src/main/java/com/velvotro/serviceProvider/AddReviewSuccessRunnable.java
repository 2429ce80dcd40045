/*
 * Finishes a successful review on the UI thread: it toasts the server message, stores the
 * EditText's text as the user's previous comment on localServiceProvider, and dismisses the rating
 * dialog.
 */
package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class AddReviewSuccessRunnable implements Runnable {
    public final AddReviewSubscriber subscriber;
    public final CommonResponse commonResponse;
    public final EditText editText;

    public AddReviewSuccessRunnable(AddReviewSubscriber subscriber, CommonResponse commonResponse, EditText editText) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
        this.editText = editText;
    }

    @Override
    public final void run() {
        Tools.toast(subscriber.binder.listener.activity, commonResponse.getMessage(), 2);
        // The text is read only now, so anything typed after sending but before the response is
        // what gets stored.
        subscriber.binder.listener.activity.localServiceProvider.setUserPreviousComment(editText.getText().toString());
        subscriber.binder.listener.activity.dialogBuilder.dismiss();
    }
}
