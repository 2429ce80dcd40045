/*
 * Receives the loaded survey questions for SurveyActivity and posts each outcome to the activity's
 * UI thread as a SurveyQuestionResponseRunnable or a SurveyQuestionErrorRunnable. It passes itself
 * so those runnables can reach the activity.
 */
package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyQuestionResponse;

import rx.Subscriber;

/**
 * The getSurveyQuestion answer, handed to the UI thread.
 */
public class SurveyQuestionSubscriber extends Subscriber<SurveyQuestionResponse> {
    public final SurveyActivity activity;

    public SurveyQuestionSubscriber(SurveyActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion needs no work; the page is set up in onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new SurveyQuestionErrorRunnable(this, e));
    }

    @Override
    public void onNext(SurveyQuestionResponse response) {
        activity.runOnUiThread(new SurveyQuestionResponseRunnable(this, response));
    }
}
