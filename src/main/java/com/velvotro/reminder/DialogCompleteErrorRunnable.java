/*
 * Runs on the host activity's UI thread when the dialog's complete request fails: it hides the
 * dialog's loading indicator and logs the message, without dismissing the dialog.
 */
package com.velvotro.reminder;

import android.util.Log;

public final class DialogCompleteErrorRunnable implements Runnable {
    public final ReminderDialog.DialogCompleteSubscriber subscriber;
    public final Throwable throwable;

    public DialogCompleteErrorRunnable(ReminderDialog.DialogCompleteSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        this.subscriber.dialog.tools.stopLoading();
        Log.e("error", "onError: " + this.throwable.getMessage());
    }
}
