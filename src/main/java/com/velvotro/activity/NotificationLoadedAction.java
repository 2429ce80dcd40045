/*
 * Applies a loaded notification response on the UI thread. The response is written to the Paper
 * cache under "notificationResponce" before its status is checked, so an answer that is not "200"
 * is cached too. Status "200" (any case) shows the list, reusing the adapter when one exists; any
 * other status shows the no-data panel instead.
 */
package com.velvotro.activity;

import android.view.View;

import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

import io.paperdb.Paper;

/**
 * Shows a loaded notification list on the UI thread: caches it, then shows the list (its rows answer through
 * NotificationItemListener) or the no-data panel.
 */
public final class NotificationLoadedAction implements Runnable {
    public final NotificationResponseSubscriber subscriber;
    public final NotificationResponse response;

    public NotificationLoadedAction(NotificationResponseSubscriber subscriber, NotificationResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        NotificationActivity activity = subscriber.activity;
        Paper.book().write("notificationResponce", response);
        if (response.getStatus().equalsIgnoreCase("200")) {
            activity.lin_nodata.setVisibility(View.GONE);
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // The adapter lives on the activity, so a later load updates it in place instead of
            // replacing the list's adapter.
            if (activity.notificationAdapter != null) {
                activity.notificationAdapter.updateData(response);
            } else {
                activity.notificationAdapter = new NotificationAdapter(response, activity, false);
                activity.recyclerView.setAdapter(activity.notificationAdapter);
            }
            // The row listener is set again after each load, whether the adapter was just made or
            // reused; it gets the subscriber so it can reach the activity.
            activity.notificationAdapter.setUpInterFace(new NotificationItemListener(subscriber));
            return;
        }
        activity.tv_no_Data.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
        activity.lin_nodata.setVisibility(View.VISIBLE);
        activity.lin_ps_load.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
