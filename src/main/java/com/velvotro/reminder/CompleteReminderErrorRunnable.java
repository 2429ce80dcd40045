/*
 * Runs on the UI thread after the complete-reminder request fails: it hides the activity's loading
 * indicator and logs the failure's message, showing nothing to the member.
 */
package com.velvotro.reminder;

import android.util.Log;

public final class CompleteReminderErrorRunnable implements Runnable {
    public final ReminderActivity.CompleteReminderSubscriber subscriber;
    public final Throwable throwable;

    public CompleteReminderErrorRunnable(ReminderActivity.CompleteReminderSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        this.subscriber.activity.tools.stopLoading();
        Log.e("error", "onError: " + this.throwable.getMessage());
    }
}
