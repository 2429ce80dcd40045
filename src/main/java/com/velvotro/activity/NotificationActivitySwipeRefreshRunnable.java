/*
 * Runnable that turns off the refresh spinner on the notification activity's swipe layout; it
 * loads no data itself.
 */
package com.velvotro.activity;

public final class NotificationActivitySwipeRefreshRunnable implements Runnable {
    public final NotificationActivity activity;

    public NotificationActivitySwipeRefreshRunnable(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void run() {
        this.activity.swipe.setRefreshing(false);
    }
}
