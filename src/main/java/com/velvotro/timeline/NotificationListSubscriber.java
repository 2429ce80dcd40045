/*
 * Turns the notification list response into changes on TimelineNotificationActivity's views,
 * always on the UI thread. A "200" code with a non-empty list gets a new NotificationAdapter with
 * NotificationClickListener attached. An empty or missing list, or any other code, shows the
 * no-data layout with the localized "no_notification_available" text.
 */
package com.velvotro.timeline;

import android.view.View;

import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

import rx.Subscriber;

/**
 * The notification list call's subscriber, moved out of TimelineNotificationActivity; its
 * split-out TimelineNotificationActivityLoadErrorRunnable takes it; its own code runs: a failed
 * load only stops the spinner.
 */
public class NotificationListSubscriber extends Subscriber<NotificationResponse> {
    public final TimelineNotificationActivity activity;

    public NotificationListSubscriber(TimelineNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(() -> activity.swipe.setRefreshing(false));
    }


    @Override
    public void onNext(final NotificationResponse notificationResponce) {
        activity.runOnUiThread(() -> {
            // The loading layout is hidden before the code is checked, so it goes away on success
            // and on a non-200 reply alike.
            activity.lin_ps_load.setVisibility(View.GONE);
            // The code is compared as a string; a null code would throw inside the posted
            // runnable.
            if (notificationResponce.code.equals("200")) {
                if (notificationResponce.alltimelinenotifications != null && notificationResponce.alltimelinenotifications.size() > 0) {
                    // Each response builds a fresh adapter that replaces any earlier one on the
                    // list.
                    activity.notificationAdapter = new NotificationAdapter(notificationResponce.alltimelinenotifications,
                            activity);
                    activity.notificationAdapter.setUpInterface(new NotificationClickListener(activity));
                    activity.recyclerView.setAdapter(activity.notificationAdapter);
                } else {
                    activity.lin_nodata.setVisibility(View.VISIBLE);
                    activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
                }

            } else {
                activity.lin_nodata.setVisibility(View.VISIBLE);
                activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
            }
        });
    }
}
