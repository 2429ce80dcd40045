/*
 * Applies one notification-list response on the UI thread. It first writes the response to Paper
 * under "notificationResponce", whatever the status. Status "200" shows the list, refreshes or
 * builds the adapter and attaches a NotificationRowListener for row actions. Any other status
 * shows the no-data panel.
 */
package com.velvotro.activity;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

import io.paperdb.Paper;

public final class NotificationListResponseRunnable implements Runnable {
    public final NotificationListSubscriber observer;
    public final NotificationResponse response;

    public NotificationListResponseRunnable(NotificationListSubscriber observer, NotificationResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void run() {
        new Gson().toJson(response);
        // Cache the latest response for offline use
        Paper.book().write("notificationResponce", response);
        // Compared with the literal "200" ignoring case. Every other status skips this block and
        // reaches the no-data lines after it.
        if (response.getStatus().equalsIgnoreCase("200")) {
            observer.activity.lin_nodata.setVisibility(View.GONE);
            observer.activity.lin_ps_load.setVisibility(View.GONE);
            observer.activity.recyclerView.setVisibility(View.VISIBLE);
            // An existing adapter gets the new response through updateData, and the first success
            // builds one with its flag set to false.
            if (observer.activity.notificationAdapter != null) {
                observer.activity.notificationAdapter.updateData(response);
            } else {
                NotificationActivity notificationActivity = observer.activity;
                notificationActivity.notificationAdapter = new NotificationAdapter(response, notificationActivity, false);
                observer.activity.recyclerView.setAdapter(observer.activity.notificationAdapter);
            }
            // Set on every success, so both a reused and a new adapter get a listener bound to
            // this subscriber.
            observer.activity.notificationAdapter.setUpInterFace(new NotificationRowListener(observer));
            observer.activity.recyclerView.setHasFixedSize(true);
            NotificationActivity notificationActivity2 = observer.activity;
            // A new layout manager is set on each success and the adapter is set again, even when
            // it is already attached. Unlike the member search, no scroll position is restored.
            notificationActivity2.recyclerView.setLayoutManager(new LinearLayoutManager(notificationActivity2));
            observer.activity.recyclerView.setAdapter(observer.activity.notificationAdapter);
            // Ends here so the no-data lines below run only for a non-200 status.
            return;
        }
        // Fills the no-data panel and hides both the loader and the list.
        observer.activity.tv_no_Data.setText(observer.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        observer.activity.lin_nodata.setVisibility(View.VISIBLE);
        observer.activity.lin_ps_load.setVisibility(View.GONE);
        observer.activity.recyclerView.setVisibility(View.GONE);
    }
}
