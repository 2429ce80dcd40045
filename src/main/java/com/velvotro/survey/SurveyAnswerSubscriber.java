/*
 * Receives the result of submitting survey answers and forwards each callback to a runnable posted
 * on the activity's UI thread. It passes itself so the runnable can reach the activity.
 */
package com.velvotro.survey;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The addSurveyAnswer answer, handed to the UI thread.
 */
public class SurveyAnswerSubscriber extends Subscriber<CommonResponse> {
    public final SurveyActivity activity;

    public SurveyAnswerSubscriber(SurveyActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on completion; all UI work is driven by onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new SurveyAnswerErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(new SurveyAnswerResponseRunnable(this, response));
    }
}
