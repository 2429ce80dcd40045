package com.velvotro.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time picker callback for AddReminderActivity. It stores the chosen hour and minute on the
 * activity and shows them in tvTime.
 */
public final class _$$Lambda$AddReminderActivity$2$AkPEDJGaBG1GWaJAOqm9Girfu7U implements TimePickerDialog.OnTimeSetListener {
    public final AddReminderActivity.AnonymousClass2 f$0;

    public _$$Lambda$AddReminderActivity$2$AkPEDJGaBG1GWaJAOqm9Girfu7U(AddReminderActivity.AnonymousClass2 clickListener) {
        this.f$0 = clickListener;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddReminderActivity activity = this.f$0.this$0;
        activity.hour = hourOfDay;
        activity.minute = minute;
        // The time is shown as pad(hour):pad(minute) in 24-hour form, so the AM/PM label is
        // blanked. The save flow later reads both labels back.
        activity.tvTime.setText(activity.pad(hourOfDay) + ":" + activity.pad(minute));
        activity.tvAMPM.setText("");
    }
}
