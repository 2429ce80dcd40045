/*
 * Receives the addNote answer on the main thread and passes it on to a success runnable; an error
 * is passed to an error runnable.
 */
package com.velvotro.mynote;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Saving a new note: the answer goes to AddNoteSuccessRunnable, a failure to AddNoteErrorRunnable.
 */
public final class AddNoteSaveSubscriber extends Subscriber<CommonResponse> {
    public final AddNoteActivity activity;

    public AddNoteSaveSubscriber(AddNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new AddNoteErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        // onNext already runs on the main thread because of observeOn(mainThread), so the
        // indicator stops there before the success runnable is posted.
        activity.tools.stopLoading();
        activity.runOnUiThread(new AddNoteSuccessRunnable(this, commonResponse));
    }
}
