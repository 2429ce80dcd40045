package com.velvotro.mynote;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Saving the changes to a note: the answer goes to AddNoteResponseRunnable, a failure to AddNoteFailureRunnable.
 */
public final class AddNoteRetrySubscriber extends Subscriber<CommonResponse> {
    public final AddNoteActivity activity;

    public AddNoteRetrySubscriber(AddNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new AddNoteFailureRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        activity.runOnUiThread(new AddNoteResponseRunnable(this, commonResponse));
    }
}
