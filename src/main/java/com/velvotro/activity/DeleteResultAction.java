/*
 * Runnable that applies a single-delete answer to the activity reached through the subscriber
 * chain. The loader is hidden first in both outcomes. After that it either removes the row at
 * position or toasts the server's message.
 */
package com.velvotro.activity;

import android.view.View;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * One notification deleted: its row goes, and the no-data panel shows once none is left. A refusal shows the
 * server's message.
 */
public final class DeleteResultAction implements Runnable {
    public final DeleteResponseSubscriber subscriber;
    public final CommonResponse response;
    public final int position;

    public DeleteResultAction(DeleteResponseSubscriber subscriber, CommonResponse response, int position) {
        this.subscriber = subscriber;
        this.response = response;
        this.position = position;
    }

    @Override
    public void run() {
        NotificationActivity activity = subscriber.itemListener.responseSubscriber.activity;
        activity.tools.stopLoading();
        // Status is compared with VariableBag.SUCCESS_CODE ignoring case, and any other status
        // counts as a refusal.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            activity.notificationAdapter.deleteNotification(position);
            // Counted after the removal, so deleting the only remaining row leaves 0 items. The
            // list is then hidden and the localized "no_data" panel shown.
            if (activity.notificationAdapter.getItemCount() < 1) {
                activity.tv_no_Data.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
                activity.lin_nodata.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // On refusal the adapter is untouched and the row at position stays.
            Tools.toast(activity, response.getMessage(), VariableBag.ERROR);
        }
    }
}
