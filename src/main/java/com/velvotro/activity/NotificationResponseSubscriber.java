/*
 * Receives the notification list reply and posts each outcome to the activity's UI thread: a
 * response goes to NotificationLoadedAction and an error to NotificationLoadErrorAction, while
 * completion does nothing. Its activity field is also how NotificationItemListener reaches the
 * screen.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.NotificationResponse;

import rx.Subscriber;

public class NotificationResponseSubscriber extends Subscriber<NotificationResponse> {
    public final NotificationActivity activity;

    public NotificationResponseSubscriber(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new NotificationLoadErrorAction(this, e));
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        activity.runOnUiThread(new NotificationLoadedAction(this, notificationResponse));
    }
}
