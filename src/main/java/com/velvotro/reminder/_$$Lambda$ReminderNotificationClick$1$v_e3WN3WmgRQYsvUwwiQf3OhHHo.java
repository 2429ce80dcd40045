package com.velvotro.reminder;

import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

/**
 * Loads the reminder behind a notification. Only the first entry of the list is used.
 */
public final class _$$Lambda$ReminderNotificationClick$1$v_e3WN3WmgRQYsvUwwiQf3OhHHo implements Runnable {
    public final ReminderNotificationClick.AnonymousClass1 f$0;
    public final ReminderResponse f$1;

    public _$$Lambda$ReminderNotificationClick$1$v_e3WN3WmgRQYsvUwwiQf3OhHHo(ReminderNotificationClick.AnonymousClass1 subscriber, ReminderResponse reminderResponse) {
        this.f$0 = subscriber;
        this.f$1 = reminderResponse;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.f$0.this$0;
        ReminderResponse response = this.f$1;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            if (response.getReminder() != null && response.getReminder().size() > 0) {
                // The reminder is kept on the activity because the completion handler later reads
                // its text for the cancel intent.
                activity.reminder = response.getReminder().get(0);
                activity.tvTitle.setText(response.getReminder().get(0).getReminderText());
                activity.tvDate.setText("On " + response.getReminder().get(0).getReminderDateView());
            } else {
                // An empty or missing list closes the screen without a message. A non-200 status
                // closes it after showing the server message.
                activity.finish();
            }
        } else {
            Tools.toast(activity, response.getMessage(), 1);
            activity.finish();
        }
    }
}
