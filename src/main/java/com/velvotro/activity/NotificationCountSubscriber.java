/*
 * Subscriber for the notification-count call. Each response is posted to the poll's activity as a
 * NotificationRunnable, while completion and errors are ignored, so a failed poll leaves the
 * screen unchanged.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.NotificationResponse;

import rx.Subscriber;

/** getNotificationCount's answer (the poll's subscriber, which NotificationRunnable takes). */
public final class NotificationCountSubscriber extends Subscriber<NotificationResponse> {
    /**
     * The poll whose activity receives each count result.
     */
    public final NotificationPollRunnable poll;

    public NotificationCountSubscriber(NotificationPollRunnable poll) {
        this.poll = poll;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        poll.activity.runOnUiThread(new NotificationRunnable(this, notificationResponse));
    }
}
