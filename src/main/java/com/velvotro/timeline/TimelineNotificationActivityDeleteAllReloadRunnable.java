/*
 * Runs after all notifications are deleted. It ends the loading state and calls the activity's
 * initCode to load the list again. The activity is reached through the subscriber it holds.
 */
package com.velvotro.timeline;

public final class TimelineNotificationActivityDeleteAllReloadRunnable implements Runnable {
    public final NotificationDeleteAllSubscriber callback;

    public TimelineNotificationActivityDeleteAllReloadRunnable(NotificationDeleteAllSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // After delete-all, loading is stopped before the notifications are reloaded.
        this.callback.activity.tools.stopLoading();
        this.callback.activity.initCode();
    }
}
