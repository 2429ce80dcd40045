/*
 * Runnable that handles the server's reply to completing a reminder from the
 * ReminderNotificationClick activity held by the subscriber. Every outcome stops loading, shows
 * the server message and finishes the activity. Only a "200" status first cancels the reminder's
 * alarm, using the id from the response as the request code.
 */
package com.velvotro.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class NotificationCompleteResponseRunnable implements Runnable {
    public final ReminderNotificationClick.NotificationCompleteSubscriber subscriber;
    public final CommonResponse response;

    public NotificationCompleteResponseRunnable(ReminderNotificationClick.NotificationCompleteSubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        ReminderNotificationClick activity = this.subscriber.activity;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            Intent intent = new Intent(activity, ReminderNotificationBroadcastReceiver.class);
            intent.putExtra("reminderTitle", activity.reminder.getReminderText());
            intent.putExtra("reminderDate", activity.tvDate.getText().toString().trim());
            PendingIntent broadcast = PendingIntent.getBroadcast(activity, Integer.parseInt(response.getReminderId()),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) activity.getSystemService("alarm")).cancel(broadcast);
            Tools.toast(activity, response.getMessage(), 2);
            activity.finish();
        } else {
            Tools.toast(activity, response.getMessage(), 1);
            activity.finish();
        }
    }
}
