/*
 * Receives the result of the meter-reading upload. It is called on a worker thread, so it posts
 * the response or the error to the screen's main thread, where the matching runnable handles it.
 */
package com.velvotro.bill;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The calculate request's subscriber: hands the answer or the error to the screen's thread.
 */
public final class CalculateBillSubscriber extends Subscriber<CommonResponse> {
    public final CalculateBillUnitActivity activity;

    public CalculateBillSubscriber(CalculateBillUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Screen work cannot run on the worker thread delivering this, so the error is handed over
        // first.
        activity.runOnUiThread(new CalculateBillUnitActivityErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(new CalculateBillUnitActivityResponseRunnable(this, response));
    }
}
