/*
 * Forwards the history answer, or any error, to runnables posted on the activity's UI thread.
 */
package com.velvotro.compaint;

import com.velvotro.networkResponce.ComplainResponse;

import rx.Subscriber;

/**
 * The complaint's history request.
 */
public final class ComplainDetailsSubscriber extends Subscriber<ComplainResponse> {
    public final ComplainDetailsActivity activity;

    public ComplainDetailsSubscriber(ComplainDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every error, whatever its cause, gets the no-internet runnable. When delivery is already
        // on the main thread, runOnUiThread runs it at once.
        activity.runOnUiThread(new ComplainDetailsNoInternetRunnable(this));
    }

    @Override
    public void onNext(ComplainResponse complainResponse) {
        activity.runOnUiThread(new ComplainDetailsResultRunnable(this, complainResponse));
    }
}
