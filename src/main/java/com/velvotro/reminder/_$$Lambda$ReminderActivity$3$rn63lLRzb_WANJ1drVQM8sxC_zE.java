package com.velvotro.reminder;

import android.util.Log;

/**
 * Error path only stops the loader and logs the message. Nothing is shown to the user and the list
 * is not reloaded.
 */
public final class _$$Lambda$ReminderActivity$3$rn63lLRzb_WANJ1drVQM8sxC_zE implements Runnable {
    public final ReminderActivity.AnonymousClass3 f$0;
    public final Throwable f$1;

    public _$$Lambda$ReminderActivity$3$rn63lLRzb_WANJ1drVQM8sxC_zE(ReminderActivity.AnonymousClass3 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        this.f$0.this$0.tools.stopLoading();
        Log.e("error", "onError: " + this.f$1.getMessage());
    }
}
