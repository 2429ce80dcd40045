package com.velvotro.activity;

/**
 * Finishes a delete-all request by hiding the loading indicator before initCode runs again.
 */
public final class NotificationActivity2StopLoadingRunnable implements Runnable {
    public final NotificationActivity$2 observer;

    public NotificationActivity2StopLoadingRunnable(NotificationActivity$2 observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        NotificationActivity$2 observer = this.observer;
        observer.this$0.tools.stopLoading();
        observer.this$0.initCode();
    }
}
