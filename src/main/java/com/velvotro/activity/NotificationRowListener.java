package com.velvotro.activity;

/**
 * The list rows' taps and deletes (the interface NotificationListResponseRunnable sets), as
 * NotificationItemListener does them.
 */
public final class NotificationRowListener extends NotificationItemListener {
    public NotificationRowListener(NotificationListSubscriber subscriber) {
        super(subscriber);
    }
}
