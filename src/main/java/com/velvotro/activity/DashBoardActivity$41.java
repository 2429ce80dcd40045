package com.velvotro.activity;

import rx.schedulers.Schedulers;

/**
 * The notification poll (javac's name for the runnable of the dashboard's notifications refresh, whose subscriber
 * DashBoardActivity$41$1 hands the answer to NotificationRunnable): the member's unread count and the society's
 * switches.
 */
public final class DashBoardActivity$41 implements Runnable {
    public final DashBoardActivity this$0;

    public DashBoardActivity$41(DashBoardActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this$0.getCallSociety().getNotificationCount("getNotificationCount", this$0.preferenceManager.getRegisteredUserId(),
                this$0.preferenceManager.getSocietyId(), this$0.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new DashBoardActivity$41$1(this));
    }
}
