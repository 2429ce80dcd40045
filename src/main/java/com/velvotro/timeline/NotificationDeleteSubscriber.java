/*
 * Handles the reply to a single-notification delete. Results are observed on a new thread, so the
 * loader and list updates are posted to the UI thread; the row position and the owning activity
 * come from the NotificationClickListener that started the request.
 */
package com.velvotro.timeline;

import android.view.View;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Delegate;

import rx.Subscriber;

public class NotificationDeleteSubscriber extends Subscriber {
    public final NotificationClickListener parent;
    public final int position;
    public NotificationDeleteSubscriber(final NotificationClickListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        parent.owner.runOnUiThread(() -> parent.owner.lin_ps_load.setVisibility(View.GONE));
    }

    @Override
    public void onNext(final Object notificationDeleteResponce) {
        CommonResponse commonResponse = (CommonResponse) notificationDeleteResponce;
        parent.owner.runOnUiThread(() -> {
            parent.owner.lin_ps_load.setVisibility(View.GONE);
            // Checks the response code, whereas CommentSubscriber compares the status; any other
            // code shows the connectivity snackbar instead.
            if (commonResponse.getCode().equals("200")) {
                parent.owner.notificationAdapter.notifyCount(position);
            } else {
                Delegate.SnackBarInternet(parent.owner.recyclerView);
            }
        });
    }

}
