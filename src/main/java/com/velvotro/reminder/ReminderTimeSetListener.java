/*
 * Stores the time picked in the TimePickerDialog on AddReminderActivity as hour and minute, and
 * shows it as pad(hour) + ":" + pad(minute).
 */
package com.velvotro.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddReminderActivity.TimeRowClick timeRowClick;

    public ReminderTimeSetListener(AddReminderActivity.TimeRowClick timeRowClick) {
        this.timeRowClick = timeRowClick;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddReminderActivity activity = this.timeRowClick.activity;
        activity.hour = hourOfDay;
        activity.minute = minute;
        activity.tvTime.setText(activity.pad(hourOfDay) + ":" + activity.pad(minute));
        // hourOfDay runs from 0 to 23, so no AM/PM suffix applies and that label is emptied.
        activity.tvAMPM.setText("");
    }
}
