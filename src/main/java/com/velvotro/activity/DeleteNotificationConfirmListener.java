/*
 * Confirm handler for deleting one notification row. It closes the dialog, shows the loader and
 * sends a DeleteUserNotification request. The request carries the notification id plus the society
 * and language ids from preferences. The answer goes to a DeleteResponseSubscriber that carries
 * the same item listener and row position.
 */
package com.velvotro.activity;

import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

/**
 * Confirms deleting one notification: asks the society server to delete it, the row goes once it answers.
 */
public final class DeleteNotificationConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final NotificationItemListener itemListener;
    public final String notificationId;
    /**
     * Adapter position of the row, passed along so a success removes that same row.
     */
    public final int position;

    public DeleteNotificationConfirmListener(NotificationItemListener itemListener, String notificationId, int position) {
        this.itemListener = itemListener;
        this.notificationId = notificationId;
        this.position = position;
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        NotificationActivity activity = itemListener.responseSubscriber.activity;
        fincasysDialog.dismiss();
        activity.tools.showLoading();
        // The request runs on an io thread and results arrive on a new thread, so view changes
        // from the subscriber have to be posted to the UI thread.
        activity.getCallSociety().getDeleteNotification("DeleteUserNotification", notificationId,
                activity.preferenceManager.getSocietyId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new DeleteResponseSubscriber(itemListener, position));
    }
}
