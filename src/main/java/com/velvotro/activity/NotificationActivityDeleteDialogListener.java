/*
 * Confirm handler for the delete-all dialog. It dismisses the dialog, shows the loading indicator,
 * and sends a DeleteUserNotificationAll request on an IO thread. The request carries the stored
 * user, society, unit and language ids, and a DeleteAllSubscriber receives the result.
 */
package com.velvotro.activity;

import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

public final class NotificationActivityDeleteDialogListener implements FincasysDialog.FincasysDialogListener {
    public final NotificationActivity activity;

    public NotificationActivityDeleteDialogListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        NotificationActivity notificationActivity = this.activity;
        fincasysDialog.dismiss();
        // Loading is shown before the request starts so that DeleteAllErrorRunnable has an
        // indicator to stop when the call fails.
        notificationActivity.tools.showLoading();
        // Results are observed on Schedulers.newThread(), not the main thread, so any view work in
        // DeleteAllSubscriber has to be posted back.
        notificationActivity.getCallSociety().deleteAllNotification("DeleteUserNotificationAll", notificationActivity.preferenceManager.getRegisteredUserId(), notificationActivity.preferenceManager.getSocietyId(), notificationActivity.preferenceManager.getUnitId(), notificationActivity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new DeleteAllSubscriber(notificationActivity));
    }
}
