/*
 * Runs on the UI thread after the delete-reminder request fails: it hides the activity's loading
 * indicator and logs the failure's message, showing nothing to the member.
 */
package com.velvotro.reminder;

import android.util.Log;

public final class DeleteReminderErrorRunnable implements Runnable {
    public final ReminderActivity.DeleteReminderSubscriber subscriber;
    public final Throwable throwable;

    public DeleteReminderErrorRunnable(ReminderActivity.DeleteReminderSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        this.subscriber.activity.tools.stopLoading();
        Log.e("error", "onError: " + this.throwable.getMessage());
    }
}
