/*
 * Receives the result of a comment request and moves each outcome onto the activity's UI thread:
 * an error goes to CommentErrorAction, and a response goes to CommentCompletedAction.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

public class CommentSubscriber extends Subscriber<CommonResponse> {
    public final NotificationActivity activity;

    public CommentSubscriber(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.runOnUiThread(new CommentErrorAction(this, throwable));
    }

    @Override
    public void onNext(CommonResponse commentResponce) {
        // The response body is dropped, because only its arrival matters.
        onNext();
    }

    public void onNext() {
        activity.runOnUiThread(new CommentCompletedAction(this));

    }
}
