package com.velvotro.reminder;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * Handles a failed completion request from the notification screen. The loader stops, a
 * no-internet toast is shown, and the screen stays open.
 */
public final class _$$Lambda$ReminderNotificationClick$2$UkCYurflbQ0mx1_1OQE8hm6DtEo implements Runnable {
    public final ReminderNotificationClick.AnonymousClass2 f$0;
    public final Throwable f$1;

    public _$$Lambda$ReminderNotificationClick$2$UkCYurflbQ0mx1_1OQE8hm6DtEo(ReminderNotificationClick.AnonymousClass2 subscriber, Throwable throwable) {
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
