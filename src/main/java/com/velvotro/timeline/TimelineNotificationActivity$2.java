package com.velvotro.timeline;

import android.view.View;

import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.networkResponce.NotificationResponse;

import rx.Subscriber;

/**
 * The notification list call's subscriber, moved out of TimelineNotificationActivity under the
 * name its split-out TimelineNotificationActivity2ErrorRunnable uses; its own code runs: a failed
 * load only stops the spinner.
 */
public class TimelineNotificationActivity$2 extends Subscriber<NotificationResponse> {
    public final TimelineNotificationActivity this$0;

    public TimelineNotificationActivity$2(TimelineNotificationActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // On failure only the spinner stops; the loading panel and the list are
        // left as they were.
        this$0.runOnUiThread(() -> this$0.swipe.setRefreshing(false));
    }


    @Override
    public void onNext(final NotificationResponse notificationResponce) {
        this$0.runOnUiThread(() -> {
            this$0.lin_ps_load.setVisibility(View.GONE);
            // The code is compared as the string "200". A null or empty list and a
            // non-200 code both show the same no-data message.
            if (notificationResponce.code.equals("200")) {
                if (notificationResponce.alltimelinenotifications != null && notificationResponce.alltimelinenotifications.size() > 0) {
                    this$0.notificationAdapter = new NotificationAdapter(notificationResponce.alltimelinenotifications,
                            this$0);
                    this$0.notificationAdapter.setUpInterface(new NotificationClickListener(this$0));
                    this$0.recyclerView.setAdapter(this$0.notificationAdapter);
                } else {
                    this$0.lin_nodata.setVisibility(View.VISIBLE);
                    this$0.TvNoNotificationAvailable.setText(this$0.preferenceManager.getJSONKeyStringObject("no_notification_available"));
                }

            } else {
                this$0.lin_nodata.setVisibility(View.VISIBLE);
                this$0.TvNoNotificationAvailable.setText(this$0.preferenceManager.getJSONKeyStringObject("no_notification_available"));
            }
        });
    }
}
