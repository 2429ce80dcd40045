package com.velvotro.reminder;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

/**
 * Date picker callback. The formatted date put in tvDate is read back later as the reminderDate
 * extra when the reminder is saved.
 */
public final class _$$Lambda$AddReminderActivity$3$h1pwKeRtt6mqZY41YiIKSXxyzMA implements DateSelectDialogFragment.OnDateSelectListener {
    public final AddReminderActivity.AnonymousClass3 f$0;

    public _$$Lambda$AddReminderActivity$3$h1pwKeRtt6mqZY41YiIKSXxyzMA(AddReminderActivity.AnonymousClass3 clickListener) {
        this.f$0 = clickListener;
    }

    @Override
    public final void onDateSelect(String date) {
        this.f$0.this$0.tvDate.setText(Tools.getFormattedDate(date));
    }
}
