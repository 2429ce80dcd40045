package com.velvotro.activity;

import com.velvotro.networkResponce.NotificationResponse;

/**
 * getNotification's answer (javac's name for the notification list's subscriber, which
 * NotificationActivity1{Response,Error}Runnable take), applied on the UI thread.
 */
public final class NotificationActivity$1 extends NotificationResponseSubscriber {
    public final NotificationActivity this$0;

    public NotificationActivity$1(NotificationActivity this$0) {
        super(this$0);
        this.this$0 = this$0;
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new NotificationActivity1ErrorRunnable(this, e));
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        this$0.runOnUiThread(new NotificationActivity1ResponseRunnable(this, notificationResponse));
    }
}
