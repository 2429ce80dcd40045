/*
 * Runnable that handles the server's reply to saving a reminder from AddReminderActivity. On a
 * "200" status it schedules an exact wake-up alarm at alarmTime that fires
 * ReminderNotificationBroadcastReceiver, with the title, date and time text as extras and the
 * server's reminder id as the request code. It then finishes the activity and shows the message.
 * Other statuses only show the message and keep the activity open.
 */
package com.velvotro.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import java.util.Calendar;

public final class SaveReminderResponseRunnable implements Runnable {
    public final AddReminderActivity.SaveReminderRequest saveRequest;
    public final CommonResponse response;
    public final Calendar alarmTime;

    public SaveReminderResponseRunnable(AddReminderActivity.SaveReminderRequest saveRequest, CommonResponse response, Calendar alarmTime) {
        this.saveRequest = saveRequest;
        this.response = response;
        this.alarmTime = alarmTime;
    }

    @Override
    public final void run() {
        AddReminderActivity activity = this.saveRequest.activity;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            Intent intent = new Intent(activity, ReminderNotificationBroadcastReceiver.class);
            intent.putExtra("reminderTitle", activity.edtReminderTitle.getText().toString().trim());
            intent.putExtra("reminderDate", activity.tvDate.getText().toString().trim());
            // Joins the trimmed time and AM/PM labels with a space; for example, "02:30" and "PM"
            // give "02:30 PM".
            intent.putExtra("reminderTime",
                    activity.tvTime.getText().toString().trim() + " " + activity.tvAMPM.getText().toString().trim());
            // The saved reminder's id becomes the request code, so a PendingIntent built later
            // with the same receiver and id, as the completion handlers do, matches this alarm.
            // FLAG_UPDATE_CURRENT replaces the extras if one already exists.
            PendingIntent broadcast = PendingIntent.getBroadcast(activity.getBaseContext(),
                    Integer.parseInt(response.getReminderId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
            // setExactAndAllowWhileIdle exists from API 23 (M) and can fire while the device is
            // idle in Doze; older versions fall back to setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // alarmTime holds the wall-clock fire time. RTC_WAKEUP wakes the device when the alarm
                // fires.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.alarmTime.getTimeInMillis(), broadcast);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, this.alarmTime.getTimeInMillis(), broadcast);
            }
            activity.finish();
            Tools.toast(activity, response.getMessage(), 2);
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
