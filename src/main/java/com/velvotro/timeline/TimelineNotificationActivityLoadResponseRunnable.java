/*
 * Shows a loaded notification list. With status "200", it updates the existing adapter or creates
 * and attaches a new one, then sets a NotificationRowListener for row actions. Any other status
 * shows the no-data view with the localized "no_data" text.
 */
package com.velvotro.timeline;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

public final class TimelineNotificationActivityLoadResponseRunnable implements Runnable {
    public final NotificationListSubscriber callback;
    public final NotificationResponse response;

    public TimelineNotificationActivityLoadResponseRunnable(NotificationListSubscriber callback, NotificationResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        TimelineNotificationActivity activity = this.callback.activity;
        // The status is compared ignoring case, and a null status would throw here.
        if (this.response.getStatus().equalsIgnoreCase("200")) {
            activity.lin_nodata.setVisibility(View.GONE);
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            NotificationAdapter notificationAdapter = activity.notificationAdapter;
            // On the first successful load the adapter is created and attached. Later loads update
            // the same adapter in place.
            if (notificationAdapter != null) {
                notificationAdapter.updateData(this.response);
            } else {
                activity.notificationAdapter = new NotificationAdapter(this.response, activity, true);
                activity.recyclerView.setAdapter(activity.notificationAdapter);
            }
            // The row listener is set on every successful load, whether the adapter is new or
            // reused, and is built from this subscriber.
            activity.notificationAdapter.setUpInterFace(new NotificationRowListener(this.callback));
        } else {
            activity.lin_nodata.setVisibility(View.VISIBLE);
            activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
