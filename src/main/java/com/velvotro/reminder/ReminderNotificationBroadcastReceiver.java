package com.velvotro.reminder;

/**
 * The alarm a saved reminder schedules: shows the reminder's notification (AlarmReceiver's work).
 */
public class ReminderNotificationBroadcastReceiver extends AlarmReceiver {
}
