package com.velvotro.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

import io.paperdb.Paper;

/**
 * Applies a notification response. It caches the response, then shows either the list or the
 * no-data panel.
 */
public final class NotificationActivity1ResponseRunnable implements Runnable {
    public final NotificationActivity$1 observer;
    public final NotificationResponse response;

    public NotificationActivity1ResponseRunnable(NotificationActivity$1 observer, NotificationResponse notificationResponse) {
        this.observer = observer;
        this.response = notificationResponse;
    }

    @Override
    public void run() {
        NotificationActivity$1 observer = this.observer;
        NotificationResponse notificationResponse = this.response;
        new Gson().toJson(notificationResponse);
        // Cache the latest response for offline use
        Paper.book().write("notificationResponce", notificationResponse);
        // getStatus() must be non-null. The status is compared as text, ignoring case, so "200" is
        // the only success value.
        if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
            observer.this$0.lin_nodata.setVisibility(8);
            observer.this$0.lin_ps_load.setVisibility(8);
            observer.this$0.recyclerView.setVisibility(0);
            // An existing adapter is reused and refilled. A new one is created only on the first
            // success.
            if (observer.this$0.notificationAdapter != null) {
                observer.this$0.notificationAdapter.updateData(notificationResponse);
            } else {
                NotificationActivity notificationActivity = observer.this$0;
                notificationActivity.notificationAdapter = new NotificationAdapter(notificationResponse, notificationActivity, false);
                observer.this$0.recyclerView.setAdapter(observer.this$0.notificationAdapter);
            }
            // The click interface is set on every success, so a newly created adapter also
            // receives it.
            observer.this$0.notificationAdapter.setUpInterFace(new NotificationActivity$1$1(observer));
            observer.this$0.recyclerView.setHasFixedSize(true);
            NotificationActivity notificationActivity2 = observer.this$0;
            notificationActivity2.recyclerView.setLayoutManager(new LinearLayoutManager(notificationActivity2));
            observer.this$0.recyclerView.setAdapter(observer.this$0.notificationAdapter);
            return;
        }
        observer.this$0.tv_no_Data.setText(observer.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        observer.this$0.lin_nodata.setVisibility(0);
        observer.this$0.lin_ps_load.setVisibility(8);
        observer.this$0.recyclerView.setVisibility(8);
    }
}
