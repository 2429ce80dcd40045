/*
 * Runs on the UI thread when completing a reminder from the notification screen fails: it hides
 * the loading indicator, shows a toast and logs the message.
 */
package com.velvotro.reminder;

import android.util.Log;

import com.velvotro.utils.Tools;

public final class NotificationCompleteErrorRunnable implements Runnable {
    public final ReminderNotificationClick.NotificationCompleteSubscriber subscriber;
    public final Throwable throwable;

    public NotificationCompleteErrorRunnable(ReminderNotificationClick.NotificationCompleteSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.subscriber.activity;
        activity.tools.stopLoading();
        // The toast shows the translated no-internet text for every failure, whatever its cause;
        // the real message only reaches the log.
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Log.e("error", "onError: " + this.throwable.getMessage());
    }
}
