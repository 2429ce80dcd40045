/*
 * Hides the notification activity's swipe-refresh spinner when run.
 */
package com.velvotro.timeline;

public final class TimelineNotificationActivitySwipeStopRunnable implements Runnable {
    public final TimelineNotificationActivity activity;

    public TimelineNotificationActivitySwipeStopRunnable(TimelineNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.swipe.setRefreshing(false);
    }
}
