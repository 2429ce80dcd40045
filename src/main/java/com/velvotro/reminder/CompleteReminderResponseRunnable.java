/*
 * Runnable that handles the server's reply to marking a reminder complete, on the ReminderActivity
 * held by the subscriber. The loading indicator is stopped whatever the outcome. A "200" status
 * cancels this reminder, reloads the list and shows the message; any other status only shows the
 * message.
 */
package com.velvotro.reminder;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

public final class CompleteReminderResponseRunnable implements Runnable {
    public final ReminderActivity.CompleteReminderSubscriber subscriber;
    public final CommonResponse response;
    public final ReminderResponse.Reminder reminder;

    public CompleteReminderResponseRunnable(ReminderActivity.CompleteReminderSubscriber subscriber, CommonResponse response, ReminderResponse.Reminder reminder) {
        this.subscriber = subscriber;
        this.response = response;
        this.reminder = reminder;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.subscriber.activity;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            // The refresh spinner is turned on before getMyReminder(true) reloads, so the list
            // looks busy while it is rebuilt after cancelReminder.
            activity.swipeReminder.setRefreshing(true);
            activity.cancelReminder(this.reminder);
            activity.getMyReminder(true);
            Tools.toast(activity, response.getMessage(), 2);
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
