/*
 * Runs when deleting one notification fails. It reaches the activity through the subscriber, its
 * listener and that listener's subscriber.
 */
package com.velvotro.timeline;

import android.widget.Toast;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class TimelineNotificationActivityDeleteErrorRunnable implements Runnable {
    public final NotificationRowDeleteSubscriber callback;
    public final Throwable throwable;

    public TimelineNotificationActivityDeleteErrorRunnable(NotificationRowDeleteSubscriber callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        TimelineNotificationActivity activity = this.callback.listener.subscriber.activity;
        // A failed delete stops loading and shows a short toast. The list is
        // left unchanged.
        activity.tools.stopLoading();
        Toast.makeText(activity,
                activity.preferenceManager.getJSONKeyStringObject("check_internet_connection_and_try_again"), 0).show();
        // The throwable is logged through a helper, with a builder preset to "onError: " and the
        // tag "error".
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(this.throwable, new StringBuilder().append("onError: "), "error");
    }
}
