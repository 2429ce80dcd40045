package com.velvotro.timeline;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class TimelineNotificationActivity3ErrorRunnable implements Runnable {
    public final TimelineNotificationActivity$3 callback;
    public final Throwable throwable;

    public TimelineNotificationActivity3ErrorRunnable(TimelineNotificationActivity$3 callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only reports the error. This runnable does not stop the loading shown for delete-all.
        GeneratedOutlineSupport.outline120(this.throwable, GeneratedOutlineSupport.outline68(this.callback.this$0.tools, "onError: "), "error");
    }
}
