package com.velvotro.activity;

import com.velvotro.networkResponce.NotificationResponse;

import rx.Subscriber;

/** getNotificationCount's answer (javac's name for the poll's subscriber, which NotificationRunnable takes). */
public final class DashBoardActivity$41$1 extends Subscriber<NotificationResponse> {
    public final DashBoardActivity$41 this$1;

    public DashBoardActivity$41$1(DashBoardActivity$41 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        this$1.this$0.runOnUiThread(new NotificationRunnable(this, notificationResponse));
    }
}
