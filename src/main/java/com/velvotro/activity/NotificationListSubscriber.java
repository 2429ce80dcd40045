package com.velvotro.activity;

import com.velvotro.networkResponce.NotificationResponse;

/**
 * getNotification's answer (the notification list's subscriber, which
 * NotificationList{Response,Error}Runnable take), applied on the UI thread.
 */
public final class NotificationListSubscriber extends NotificationResponseSubscriber {
    public NotificationListSubscriber(NotificationActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new NotificationListErrorRunnable(this, e));
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        activity.runOnUiThread(new NotificationListResponseRunnable(this, notificationResponse));
    }
}
