package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class TimelineNotificationActivity21DeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final TimelineNotificationActivity$2$1 callback;
    public final String notificationId;
    public final int position;

    public TimelineNotificationActivity21DeleteConfirmListener(TimelineNotificationActivity$2$1 callback, String notificationId, int position) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.position = position;
    }

    @Override // com.velvotro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // The dialog closes before the request goes out. The row position travels with the
        // subscriber, which handles the result on the main thread.
        fincasysDialog.dismiss();
        TimelineNotificationActivity activity = this.callback.this$1.this$0;
        activity.tools.showLoading();
        activity.call.getDeleteNotification("DeleteUserNotification", this.notificationId, activity.preferenceManager.getSocietyId(),
                activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineNotificationActivity$2$1$1(this.callback, this.position));
    }
}
