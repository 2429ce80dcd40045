package com.velvotro.reminder;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ReminderResponse;

/**
 * Handles the reminder list load result. Both loading indicators are cleared before the status
 * check, so they stop whatever the outcome.
 */
public final class _$$Lambda$ReminderActivity$2$qtYvS_BRNPKoKL_gR89y7zjZiyY implements Runnable {
    public final ReminderActivity.AnonymousClass2 f$0;
    public final ReminderResponse f$1;

    public _$$Lambda$ReminderActivity$2$qtYvS_BRNPKoKL_gR89y7zjZiyY(ReminderActivity.AnonymousClass2 subscriber, ReminderResponse reminderResponse) {
        this.f$0 = subscriber;
        this.f$1 = reminderResponse;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.f$0.this$0;
        ReminderResponse response = this.f$1;
        new Gson().toJson(response);
        activity.swipeReminder.setRefreshing(false);
        activity.progressReminder.setVisibility(View.GONE);
        if (response.getStatus().equalsIgnoreCase("200")) {
            activity.linLayNoData.setVisibility(View.GONE);
            activity.rvMyReminder.setVisibility(View.VISIBLE);
            // A new adapter is built on every successful load, so the click listener must be
            // attached again each time. setUpInterFace is called after setAdapter.
            activity.reminderAdapter = new ReminderAdapter(activity, response.getReminder());
            activity.rvMyReminder.setAdapter(activity.reminderAdapter);
            activity.reminderAdapter.setUpInterFace(new ReminderActivity.AnonymousClass2.AnonymousClass1(this.f$0));
        } else {
            // Any status other than 200 shows the no-data view and hides the list.
            activity.tvNoData.setText("" + activity.preferenceManager.getJSONKeyStringObject("no_data"));
            activity.linLayNoData.setVisibility(View.VISIBLE);
            activity.rvMyReminder.setVisibility(View.GONE);
        }
    }
}
