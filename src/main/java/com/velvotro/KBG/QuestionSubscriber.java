/*
 * Receives the question request's outcome and posts it to the KBGNewActivity UI thread. A result
 * goes to QuestionResponseRunnable, an error goes to QuestionErrorRunnable, and completion does
 * nothing.
 */
package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGQuestionResponse;

import rx.Subscriber;

/**
 * The getKbgQuestion answer, handed to the UI thread.
 */
public class QuestionSubscriber extends Subscriber<KBGQuestionResponse> {
    /**
     * Public so the runnables can reach the activity through this subscriber.
     */
    public final KBGNewActivity activity;

    public QuestionSubscriber(KBGNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new QuestionErrorRunnable(this, e));
    }

    @Override
    public void onNext(KBGQuestionResponse response) {
        activity.runOnUiThread(new QuestionResponseRunnable(this, response));
    }
}
