package com.velvotro.activity;

import rx.schedulers.Schedulers;

/**
 * The notification poll (the runnable of the dashboard's notifications refresh, whose subscriber
 * NotificationCountSubscriber hands the answer to NotificationRunnable): the member's unread count and the society's
 * switches.
 */
public final class NotificationPollRunnable implements Runnable {
    public final DashBoardActivity activity;

    public NotificationPollRunnable(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getCallSociety().getNotificationCount("getNotificationCount", activity.preferenceManager.getRegisteredUserId(),
                activity.preferenceManager.getSocietyId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NotificationCountSubscriber(this));
    }
}
