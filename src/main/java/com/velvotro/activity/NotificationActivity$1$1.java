package com.velvotro.activity;

/**
 * The list rows' taps and deletes (javac's name for the interface NotificationActivity1ResponseRunnable sets), as
 * NotificationItemListener does them.
 */
public final class NotificationActivity$1$1 extends NotificationItemListener {
    public NotificationActivity$1$1(NotificationActivity$1 this$1) {
        super(this$1);
    }
}
