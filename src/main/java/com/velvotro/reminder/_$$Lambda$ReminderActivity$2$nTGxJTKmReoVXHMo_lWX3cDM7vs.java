package com.velvotro.reminder;

import android.view.View;

import com.velvotro.utils.Tools;

/**
 * Handles a failed reminder list load. Every error is reported as no internet connection, and the
 * list is hidden behind the no-data view.
 */
public final class _$$Lambda$ReminderActivity$2$nTGxJTKmReoVXHMo_lWX3cDM7vs implements Runnable {
    public final ReminderActivity.AnonymousClass2 f$0;
    public final Throwable f$1;

    public _$$Lambda$ReminderActivity$2$nTGxJTKmReoVXHMo_lWX3cDM7vs(ReminderActivity.AnonymousClass2 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.f$0.this$0;
        // Both the pull-to-refresh indicator and the first-load spinner are cleared, because
        // either one may have started the request.
        activity.swipeReminder.setRefreshing(false);
        activity.progressReminder.setVisibility(View.GONE);
        activity.linLayNoData.setVisibility(View.VISIBLE);
        activity.rvMyReminder.setVisibility(View.GONE);
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        activity.tvNoData.setText("" + activity.preferenceManager.getJSONKeyStringObject("no_data"));
        this.f$1.printStackTrace();
    }
}
