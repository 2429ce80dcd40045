/*
 * Receives the outcome of the rating and review submission and moves each callback onto the
 * activity's UI thread, since the callbacks may arrive on another thread. A response goes to
 * AddReviewResponseRunnable together with the review EditText, and an error goes to
 * AddReviewErrorRunnable.
 */
package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Sending the rating and review.
 */
public final class AddReviewSubscriber extends Subscriber<CommonResponse> {
    public final RatingDialogBinder binder;
    private final EditText editText;

    public AddReviewSubscriber(RatingDialogBinder binder, EditText editText) {
        this.binder = binder;
        this.editText = editText;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        binder.listener.activity.runOnUiThread(new AddReviewErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        binder.listener.activity.runOnUiThread(new AddReviewResponseRunnable(this, commonResponse, editText));
    }
}
