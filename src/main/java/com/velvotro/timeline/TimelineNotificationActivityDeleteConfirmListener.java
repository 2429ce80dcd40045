/*
 * On confirming the deletion of one notification, closes the dialog, shows loading and sends
 * DeleteUserNotification for notificationId. A NotificationRowDeleteSubscriber gets the reply on
 * the main thread, along with the row position.
 */
package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class TimelineNotificationActivityDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final NotificationRowListener callback;
    public final String notificationId;
    public final int position;

    public TimelineNotificationActivityDeleteConfirmListener(NotificationRowListener callback, String notificationId, int position) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.position = position;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        // The activity is reached through the row listener's subscriber. The result and error
        // runnables reach it through the same chain.
        TimelineNotificationActivity activity = this.callback.subscriber.activity;
        activity.tools.showLoading();
        activity.call.getDeleteNotification("DeleteUserNotification", this.notificationId, activity.preferenceManager.getSocietyId(),
                activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationRowDeleteSubscriber(this.callback, this.position));
    }
}
