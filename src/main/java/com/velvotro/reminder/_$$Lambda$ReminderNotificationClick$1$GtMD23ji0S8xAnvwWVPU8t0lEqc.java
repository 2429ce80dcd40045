package com.velvotro.reminder;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * Handles a failed load of the reminder opened from a notification. Any error is shown as no
 * internet and the screen stays open.
 */
public final class _$$Lambda$ReminderNotificationClick$1$GtMD23ji0S8xAnvwWVPU8t0lEqc implements Runnable {
    public final ReminderNotificationClick.AnonymousClass1 f$0;
    public final Throwable f$1;

    public _$$Lambda$ReminderNotificationClick$1$GtMD23ji0S8xAnvwWVPU8t0lEqc(ReminderNotificationClick.AnonymousClass1 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.f$0.this$0;
        activity.tools.stopLoading();
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Log.e("error", "onError: " + this.f$1.getMessage());
    }
}
