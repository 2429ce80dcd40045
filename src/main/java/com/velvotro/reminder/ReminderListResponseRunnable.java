/*
 * Runnable that renders a reminder-list reply on the ReminderActivity held by the subscriber. Both
 * the refresh spinner and the progress bar stop first. A "200" status shows the list through a new
 * ReminderAdapter; any other status shows the no-data layout instead.
 */
package com.velvotro.reminder;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ReminderResponse;

public final class ReminderListResponseRunnable implements Runnable {
    public final ReminderActivity.ReminderListSubscriber subscriber;
    public final ReminderResponse response;

    public ReminderListResponseRunnable(ReminderActivity.ReminderListSubscriber subscriber, ReminderResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.subscriber.activity;
        new Gson().toJson(response);
        activity.swipeReminder.setRefreshing(false);
        activity.progressReminder.setVisibility(View.GONE);
        if (response.getStatus().equalsIgnoreCase("200")) {
            activity.linLayNoData.setVisibility(View.GONE);
            activity.rvMyReminder.setVisibility(View.VISIBLE);
            // A fresh adapter is built from each successful reply, so the list shows exactly the
            // reminders in this response.
            activity.reminderAdapter = new ReminderAdapter(activity, response.getReminder());
            activity.rvMyReminder.setAdapter(activity.reminderAdapter);
            // The listener wraps the same subscriber, so row actions reach back to this activity.
            // It is attached to the newly set adapter.
            activity.reminderAdapter.setUpInterFace(new ReminderActivity.ReminderListSubscriber.ReminderActionListener(this.subscriber));
        } else {
            activity.tvNoData.setText("" + activity.preferenceManager.getJSONKeyStringObject("no_data"));
            activity.linLayNoData.setVisibility(View.VISIBLE);
            activity.rvMyReminder.setVisibility(View.GONE);
        }
    }
}
