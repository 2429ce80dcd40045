/*
 * Runnable for a failed reminder-list request on the ReminderActivity held by the subscriber. It
 * stops both spinners, replaces the list with the no-data layout, and shows the no-internet text
 * as a toast.
 */
package com.velvotro.reminder;

import android.view.View;

import com.velvotro.utils.Tools;

public final class ReminderListErrorRunnable implements Runnable {
    public final ReminderActivity.ReminderListSubscriber subscriber;
    public final Throwable throwable;

    public ReminderListErrorRunnable(ReminderActivity.ReminderListSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.subscriber.activity;
        activity.swipeReminder.setRefreshing(false);
        activity.progressReminder.setVisibility(View.GONE);
        activity.linLayNoData.setVisibility(View.VISIBLE);
        activity.rvMyReminder.setVisibility(View.GONE);
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        // Concatenating with "" turns a null lookup result into the text "null" rather than
        // passing null to setText.
        activity.tvNoData.setText("" + activity.preferenceManager.getJSONKeyStringObject("no_data"));
        this.throwable.printStackTrace();
    }
}
