package com.velvotro.timeline;

public final class TimelineNotificationActivity3StopLoadingRunnable implements Runnable {
    public final TimelineNotificationActivity$3 callback;

    public TimelineNotificationActivity3StopLoadingRunnable(TimelineNotificationActivity$3 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // After delete-all, loading is stopped before the notifications are reloaded.
        this.callback.this$0.tools.stopLoading();
        this.callback.this$0.initCode();
    }
}
