package com.velvotro.reminder;

import android.util.Log;

/**
 * Error path only stops the loader and logs the message. The dialog stays open.
 */
public final class _$$Lambda$ReminderDialog$1$xc3U10Aafwtwqa03XjHt7C_ohSM implements Runnable {
    public final ReminderDialog.AnonymousClass1 f$0;
    public final Throwable f$1;

    public _$$Lambda$ReminderDialog$1$xc3U10Aafwtwqa03XjHt7C_ohSM(ReminderDialog.AnonymousClass1 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        this.f$0.this$0.tools.stopLoading();
        Log.e("error", "onError: " + this.f$1.getMessage());
    }
}
