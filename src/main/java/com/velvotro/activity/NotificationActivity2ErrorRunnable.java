package com.velvotro.activity;

import android.util.Log;

/**
 * Failure path of delete-all. It only stops loading and logs; the user sees no message and nothing
 * is reloaded.
 */
public final class NotificationActivity2ErrorRunnable implements Runnable {
    public final NotificationActivity$2 observer;
    public final Throwable error;

    public NotificationActivity2ErrorRunnable(NotificationActivity$2 observer, Throwable th) {
        this.observer = observer;
        this.error = th;
    }

    @Override
    public void run() {
        NotificationActivity$2 observer = this.observer;
        Throwable th = this.error;
        observer.this$0.tools.stopLoading();
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        String str = "error";
        sb.append(th.getMessage());
        Log.i(str, sb.toString());
    }
}
