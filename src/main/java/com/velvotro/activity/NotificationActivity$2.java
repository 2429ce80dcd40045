package com.velvotro.activity;

import com.velvotro.networkResponce.CommonResponse;

/**
 * DeleteUserNotificationAll's answer (javac's name for the delete-all subscriber, which
 * NotificationActivity2{StopLoading,Error}Runnable take): the list is loaded again.
 */
public final class NotificationActivity$2 extends CommentSubscriber {
    public final NotificationActivity this$0;

    public NotificationActivity$2(NotificationActivity this$0) {
        super(this$0);
        this.this$0 = this$0;
    }

    @Override
    public void onError(Throwable throwable) {
        this$0.runOnUiThread(new NotificationActivity2ErrorRunnable(this, throwable));
    }

    @Override
    public void onNext(CommonResponse commentResponce) {
        this$0.runOnUiThread(new NotificationActivity2StopLoadingRunnable(this));
    }
}
