/*
 * On confirm, closes the dialog, shows loading and sends DeleteUserNotificationAllTimline with the
 * user, society and language ids from preferences. A NotificationDeleteAllSubscriber gets the
 * reply.
 */
package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

public final class TimelineNotificationActivityDeleteAllListener implements FincasysDialog.FincasysDialogListener {
    public final TimelineNotificationActivity activity;

    public TimelineNotificationActivityDeleteAllListener(TimelineNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        TimelineNotificationActivity activity = this.activity;
        fincasysDialog.dismiss();
        activity.tools.showLoading();
        // The reply is observed on a new background thread, not the main thread. Any view work in
        // the subscriber therefore has to be moved to the UI thread there.
        activity.call.DeleteUserNotificationAllTimline("DeleteUserNotificationAllTimline",
                activity.preferenceManager.getRegisteredUserId(), activity.preferenceManager.getSocietyId(),
                activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new NotificationDeleteAllSubscriber(activity));
    }
}
