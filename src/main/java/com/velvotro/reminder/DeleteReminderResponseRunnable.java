/*
 * Runnable that handles the server's reply to deleting a reminder, on the ReminderActivity held by
 * the subscriber. The loading indicator is stopped whatever the outcome. A "200" status turns on
 * the refresh spinner, calls cancelReminder for this reminder, shows the message and reloads
 * through getMyReminder(true); other statuses only show the message.
 */
package com.velvotro.reminder;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

public final class DeleteReminderResponseRunnable implements Runnable {
    public final ReminderActivity.DeleteReminderSubscriber subscriber;
    public final CommonResponse response;
    public final ReminderResponse.Reminder reminder;

    public DeleteReminderResponseRunnable(ReminderActivity.DeleteReminderSubscriber subscriber, CommonResponse response, ReminderResponse.Reminder reminder) {
        this.subscriber = subscriber;
        this.response = response;
        this.reminder = reminder;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.subscriber.activity;
        activity.tools.stopLoading();
        // The status is compared as text, ignoring case, so only the string "200" takes the
        // success path.
        if (response.getStatus().equalsIgnoreCase("200")) {
            activity.swipeReminder.setRefreshing(true);
            activity.cancelReminder(this.reminder);
            Tools.toast(activity, response.getMessage(), 2);
            activity.getMyReminder(true);
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
