/*
 * Confirm-button handler for the complete-reminder warning dialog: it closes the dialog, then asks
 * ReminderActivity, reached through the action listener's subscriber, to send the complete request
 * for the reminder captured when the row was tapped.
 */
package com.velvotro.reminder;

import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.FincasysDialog;

public final class ConfirmCompleteReminderListener implements FincasysDialog.FincasysDialogListener {
    public final ReminderActivity.ReminderListSubscriber.ReminderActionListener actionListener;
    public final ReminderResponse.Reminder reminder;

    public ConfirmCompleteReminderListener(ReminderActivity.ReminderListSubscriber.ReminderActionListener actionListener, ReminderResponse.Reminder reminder) {
        this.actionListener = actionListener;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        this.actionListener.subscriber.activity.completeReminder(this.reminder);
    }
}
