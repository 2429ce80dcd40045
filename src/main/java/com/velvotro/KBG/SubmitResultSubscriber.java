/*
 * Receives the result submission's outcome and posts it to the KBGNewActivity UI thread. The score
 * dialog travels with it so the success path can dismiss it; completion does nothing.
 */
package com.velvotro.KBG;

import android.app.Dialog;

import com.velvotro.networkResponce.KBGSubmitResultResponse;

import rx.Subscriber;

/**
 * The submitKbgResult answer, handed to the UI thread with the score dialog it came from.
 */
public class SubmitResultSubscriber extends Subscriber<KBGSubmitResultResponse> {
    public final KBGNewActivity activity;
    /**
     * Passed on only to SubmitResultResponseRunnable; the error path never reads it.
     */
    public final Dialog dialog;

    public SubmitResultSubscriber(KBGNewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new SubmitResultErrorRunnable(this, e));
    }

    @Override
    public void onNext(KBGSubmitResultResponse response) {
        activity.runOnUiThread(new SubmitResultResponseRunnable(this, response, dialog));
    }
}
