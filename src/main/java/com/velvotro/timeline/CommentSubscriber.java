package com.velvotro.timeline;

import android.view.View;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Handles the response to deleting all notifications.
 */
public class CommentSubscriber extends Subscriber {
    public final TimelineNotificationActivity activity;

    public CommentSubscriber(final TimelineNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> activity.lin_ps_load.setVisibility(View.GONE));
    }

    /**
     * The response is cast but its code is not read. Any emitted item switches the screen to the
     * no-data state.
     */
    @Override
    public void onNext(Object editTimelineResponce) {
        CommonResponse commonResponse = (CommonResponse) editTimelineResponce;
        onNext();
    }

    public void onNext() {
        activity.runOnUiThread(() -> {
            activity.lin_ps_load.setVisibility(View.GONE);
            // The list is hidden rather than emptied, so the adapter still holds its old rows.
            activity.recyclerView.setVisibility(View.GONE);
            activity.lin_nodata.setVisibility(View.VISIBLE);
            activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
        });
    }
}
