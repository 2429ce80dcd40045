package com.velvotro.reminder;

import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * Confirm action that calls deleteReminder. The dialog is dismissed first, then the reminder
 * captured when the prompt was built is passed on.
 */
public final class _$$Lambda$ReminderActivity$2$1$rWiii9LKdM5Ya1W71KGc_A5Li5s implements FincasysDialog.FincasysDialogListener {
    public final ReminderActivity.AnonymousClass2.AnonymousClass1 f$0;
    public final ReminderResponse.Reminder f$1;

    public _$$Lambda$ReminderActivity$2$1$rWiii9LKdM5Ya1W71KGc_A5Li5s(ReminderActivity.AnonymousClass2.AnonymousClass1 adapterListener, ReminderResponse.Reminder reminder) {
        this.f$0 = adapterListener;
        this.f$1 = reminder;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        this.f$0.this$1.this$0.deleteReminder(this.f$1);
    }
}
