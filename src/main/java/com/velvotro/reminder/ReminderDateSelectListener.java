package com.velvotro.reminder;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

/**
 * Date picker callback. The formatted date put in tvDate is read back later as the reminderDate
 * extra when the reminder is saved.
 */
public final class ReminderDateSelectListener implements DateSelectDialogFragment.OnDateSelectListener {
    public final AddReminderActivity.DateRowClick dateRowClick;

    public ReminderDateSelectListener(AddReminderActivity.DateRowClick dateRowClick) {
        this.dateRowClick = dateRowClick;
    }

    @Override
    public final void onDateSelect(String date) {
        this.dateRowClick.activity.tvDate.setText(Tools.getFormattedDate(date));
    }
}
