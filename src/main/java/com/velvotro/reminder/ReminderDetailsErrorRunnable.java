package com.velvotro.reminder;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * Handles a failed load of the reminder opened from a notification. Any error is shown as no
 * internet and the screen stays open.
 */
public final class ReminderDetailsErrorRunnable implements Runnable {
    public final ReminderNotificationClick.ReminderDetailsSubscriber subscriber;
    public final Throwable throwable;

    public ReminderDetailsErrorRunnable(ReminderNotificationClick.ReminderDetailsSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.subscriber.activity;
        activity.tools.stopLoading();
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Log.e("error", "onError: " + this.throwable.getMessage());
    }
}
