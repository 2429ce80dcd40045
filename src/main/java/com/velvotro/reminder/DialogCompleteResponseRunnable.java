/*
 * Runnable that handles the server's reply to completing a reminder from a ReminderDialog held by
 * the subscriber. On a "200" status it dismisses the dialog. If a listener is set, it first
 * cancels the reminder's alarm and passes the dialog's position to onCompleteClick. Any other
 * status shows the message and leaves the dialog open.
 */
package com.velvotro.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class DialogCompleteResponseRunnable implements Runnable {
    public final ReminderDialog.DialogCompleteSubscriber subscriber;
    public final CommonResponse response;

    public DialogCompleteResponseRunnable(ReminderDialog.DialogCompleteSubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        ReminderDialog reminderDialog = this.subscriber.dialog;
        reminderDialog.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            if (reminderDialog.reminderDialogInterface != null) {
                // Android matches a PendingIntent on its target class and request code, not on its
                // extras, so cancel only affects an alarm registered for this receiver with the
                // same id.
                Intent intent = new Intent(reminderDialog.getContext(), ReminderNotificationBroadcastReceiver.class);
                intent.putExtra("reminderTitle", reminderDialog.reminder.getReminderText());
                intent.putExtra("reminderDate", reminderDialog.tvDate.getText().toString().trim());
                // The reminder id must parse as a decimal int, or parseInt throws; for example,
                // "42" gives request code 42.
                PendingIntent broadcast = PendingIntent.getBroadcast(reminderDialog.getContext(),
                        Integer.parseInt(response.getReminderId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                ((AlarmManager) reminderDialog.getActivity().getSystemService("alarm")).cancel(broadcast);
                reminderDialog.reminderDialogInterface.onCompleteClick(reminderDialog.currentReminderDialogPosition);
            }
            reminderDialog.dismiss();
        } else {
            Tools.toast(reminderDialog.getActivity(), response.getMessage(), 1);
        }
    }
}
