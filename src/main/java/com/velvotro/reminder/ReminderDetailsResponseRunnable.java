/*
 * Runnable that fills the ReminderNotificationClick activity from a reply with reminder details. A
 * "200" status with a non-empty list stores the first reminder and shows its text and date. An
 * empty or null list finishes the activity silently, and any other status shows the message and
 * then finishes.
 */
package com.velvotro.reminder;

import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

public final class ReminderDetailsResponseRunnable implements Runnable {
    public final ReminderNotificationClick.ReminderDetailsSubscriber subscriber;
    public final ReminderResponse response;

    public ReminderDetailsResponseRunnable(ReminderNotificationClick.ReminderDetailsSubscriber subscriber, ReminderResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.subscriber.activity;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            if (response.getReminder() != null && response.getReminder().size() > 0) {
                // Only index 0 is read; any further reminders in the list are ignored.
                activity.reminder = response.getReminder().get(0);
                activity.tvTitle.setText(response.getReminder().get(0).getReminderText());
                activity.tvDate.setText("On " + response.getReminder().get(0).getReminderDateView());
            } else {
                activity.finish();
            }
        } else {
            Tools.toast(activity, response.getMessage(), 1);
            activity.finish();
        }
    }
}
