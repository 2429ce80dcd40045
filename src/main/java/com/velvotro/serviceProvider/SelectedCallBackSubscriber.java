/*
 * Receives the call-back request for the selected providers and posts two UI tasks for each
 * response: the first clears the selection state on success, and the second ends loading and
 * toasts the server message. Errors go to SelectedCallBackErrorRunnable instead.
 */
package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.CommonResponse;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * The call-back request (requestCall).
 */
public final class SelectedCallBackSubscriber extends Subscriber<Object> {
    public final ServiceProviderDetailActivity activity;

    public SelectedCallBackSubscriber(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // Loading is also stopped on completion, so the indicator ends even if no response
        // runnable runs.
        activity.tools.stopLoading();
    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new SelectedCallBackErrorRunnable(this, e));
    }

    @Override
    public void onNext(final Object commonResponce) {
        CommonResponse response = (CommonResponse) commonResponce;
        // Both runnables go through runOnUiThread in this order, so the selection is cleared
        // before the toast runnable runs.
        activity.runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase("200")) {
                // New empty collections replace the old ones, so the next confirm starts with no
                // ids and no positions.
                activity.selectedIds = new HashMap<>();
                // The search text is cleared only when something is typed.
                if (!activity.etSearch.getText().toString().isEmpty()) {
                    activity.etSearch.setText("");
                }
                activity.selectedPosition = new ArrayList<>();
                // Clearing the adapter's own selections, then notifying it, redraws every row as
                // unselected.
                activity.serviceProviderDetailAdapter.clearSelections();
                activity.serviceProviderDetailAdapter.notifyDataSetChanged();
            }
        });
        activity.runOnUiThread(new SelectedCallBackResponseRunnable(this, response));
    }
}
