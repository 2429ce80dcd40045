/*
 * Applies the server's reply to a single notification delete. With status "200", it removes the
 * row at position and, once the adapter is empty, swaps the list for the no-notification message.
 * Any other status shows the server's message in a toast.
 */
package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class TimelineNotificationActivityDeleteResultRunnable implements Runnable {
    public final NotificationRowDeleteSubscriber callback;
    public final CommonResponse response;
    public final int position;

    public TimelineNotificationActivityDeleteResultRunnable(NotificationRowDeleteSubscriber callback, CommonResponse response, int position) {
        this.callback = callback;
        this.response = response;
        this.position = position;
    }

    @Override
    public final void run() {
        TimelineNotificationActivity activity = this.callback.listener.subscriber.activity;
        Intent intent = new Intent();
        // RESULT_OK is set before the status check, so the caller gets it even when the
        // delete is refused.
        activity.setResult(Activity.RESULT_OK, intent);
        // A helper receives the tools, the response and "200". Only a true result removes the row.
        if (GeneratedOutlineSupport.stopLoadingToJsonAndStatusIs(activity.tools, this.response, "200")) {
            activity.notificationAdapter.deleteNotification(this.position);
            try {
                // For example, deleting the only remaining notification leaves 0 items, so the
                // empty-state views are shown and the progress and list views hidden. Any
                // exception here is only printed.
                if (activity.notificationAdapter.getItemCount() < 1) {
                    activity.lin_nodata.setVisibility(View.VISIBLE);
                    activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
                    activity.lin_ps_load.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A refused delete leaves the list unchanged and shows the server's own message.
            Tools.toast(activity, this.response.getMessage(), 3);
        }
    }
}
