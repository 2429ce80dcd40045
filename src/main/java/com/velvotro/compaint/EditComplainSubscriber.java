/*
 * Receives the answer to the complaint edit request and updates EditComplainActivity's screen from
 * the main thread. A failure or a success code other than 1 restores the form by hiding both
 * loaders and showing the buttons, form and scroll view, then toasts. Only onError also cancels
 * the activity's progress notification on that path. Success cancels the notification and clears
 * the reply box. It then returns the first complaint of the answer as result code 1 when one
 * exists, and finishes.
 */
package com.velvotro.compaint;

import android.content.Intent;
import android.view.View;

import com.velvotro.R;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The edit request's subscriber, under the name its split-out handlers (EditComplain*Runnable) use. Results arrive
 * on a new thread, so each callback posts its UI work to the main thread.
 */
public class EditComplainSubscriber extends Subscriber<ComplainResponse> {
    public final EditComplainActivity activity;

    public EditComplainSubscriber(EditComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Every view change and toast has to happen on the main thread, so the whole failure
        // handling is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.ps_bar.setVisibility(View.GONE);
                activity.relativelayourBtn.setVisibility(View.VISIBLE);
                activity.linaddComplain.setVisibility(View.VISIBLE);
                activity.scroll.setVisibility(View.VISIBLE);
                activity.main_ps.setVisibility(View.GONE);
                Tools.CSToast(activity, activity.getString(R.string.error_was_occurred_please_try_again), VariableBag.ERROR);
                // Already on the main thread, so runOnUiThread runs this at once; it marks the
                // notification auto-cancel and removes it by activity.id.
                activity.runOnUiThread(() -> {
                    activity.mBuilder.setAutoCancel(true);
                    activity.mNotifyManager.cancel(activity.id);
                });

            }
        });

    }

    @Override
    public void onNext(final ComplainResponse serviceRateResponses) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a success value of exactly 1 counts; any other value shows the server's
                // message as a warning.
                if (serviceRateResponses.getSuccess() == 1) {
                    activity.runOnUiThread(() -> {
                        activity.mBuilder.setAutoCancel(true);
                        activity.mNotifyManager.cancel(activity.id);
                    });
                    Tools.CSToast(activity, activity.preferenceManager.getJSONKeyStringObject("complaint_send_successfully"), VariableBag.SUCCESS);
                    activity.et_reply_msg.setText("");

                    // Guards against a null or empty list; without a complaint, no result is set
                    // here before finishing.
                    if (serviceRateResponses.getComplainList() != null && serviceRateResponses.getComplainList().size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", serviceRateResponses.getComplainList().get(0));
                        // Result code 1, not RESULT_OK (-1), carries the updated complaint under
                        // "data" back to the caller.
                        activity.setResult(1, intent);
                    }
                    // Finishes on every success, whether or not a complaint came back.
                    activity.finish();
                } else {
                    // Restores the form the same way onError does but leaves the progress
                    // notification in place.
                    activity.ps_bar.setVisibility(View.GONE);
                    activity.relativelayourBtn.setVisibility(View.VISIBLE);
                    activity.linaddComplain.setVisibility(View.VISIBLE);
                    activity.scroll.setVisibility(View.VISIBLE);
                    activity.main_ps.setVisibility(View.GONE);
                    Tools.CSToast(activity, serviceRateResponses.getMessage(), VariableBag.WARNING);
                }
            }

        });
    }
}
