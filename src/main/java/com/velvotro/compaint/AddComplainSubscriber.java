/*
 * Reports the result of filing a complaint on AddComplain's UI thread. Both outcomes hide the
 * loading indicator. A response also closes the screen and clears its notifications.
 */
package com.velvotro.compaint;

import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The add-complaint request's subscriber, under the name its split-out handlers (AddComplainNoInternetRunnable,
 * AddComplainResultRunnable) use.
 */
public class AddComplainSubscriber extends Subscriber {
    public final AddComplain complain;

    public AddComplainSubscriber(AddComplain complain) {
        this.complain = complain;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // Posted to the UI thread because hideLoading and the toast touch views. A null error
        // message falls back to the fixed text "Complaint not submitted".
        complain.runOnUiThread(() -> {
            complain.tools.hideLoading();
            Tools.toast(complain, e.getMessage() != null ? e.getMessage() : "Complaint not submitted", VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(final Object o) {
        final ComplainResponse complainResponse = (ComplainResponse) o;
        complain.runOnUiThread(() -> {
            complain.tools.hideLoading();
            // Any status other than "True" (case ignored) shows the message as an error, and the
            // screen closes in both cases.
            if (complainResponse.getStatus().equalsIgnoreCase("True")) {
                Tools.toast(complain, complainResponse.getMsg(), VariableBag.SUCCESS);
                complain.finish();
            } else {
                Tools.toast(complain, complainResponse.getMsg(), VariableBag.ERROR);
                complain.finish();
            }
            // Runs after finish() has been requested, which only schedules the close, so the
            // activity's notification manager is still reachable here.
            complain.mNotifyManager.cancelAll();
        });
    }
}
