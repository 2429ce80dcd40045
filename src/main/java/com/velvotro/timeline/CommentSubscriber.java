/*
 * Handles the reply to the delete-all-notifications request started from
 * TimelineNotificationActivity. Replies arrive off the main thread, so every branch posts its view
 * changes through runOnUiThread: a success empties the screen, a failed status shows a toast, and
 * an error only hides the loader.
 */
package com.velvotro.timeline;

import android.view.View;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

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
        // A failed request only hides the loading overlay; no message is shown and the list stays
        // as it was.
        activity.runOnUiThread(() -> activity.lin_ps_load.setVisibility(View.GONE));
    }

    /**
     * Only a "200" status switches the screen to the no-data state. Any other status keeps the
     * list and shows the server's message.
     */
    @Override
    public void onNext(Object editTimelineResponce) {
        CommonResponse commonResponse = (CommonResponse) editTimelineResponce;
        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            onNext();
        } else {
            activity.runOnUiThread(() -> {
                activity.lin_ps_load.setVisibility(View.GONE);
                Tools.toast(activity, commonResponse.getMessage(), VariableBag.ERROR);
            });
        }
    }

    /**
     * Hides the list view rather than clearing the adapter, then shows the empty-state panel with
     * localized text.
     */
    public void onNext() {
        activity.runOnUiThread(() -> {
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.lin_nodata.setVisibility(View.VISIBLE);
            activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
        });
    }
}
