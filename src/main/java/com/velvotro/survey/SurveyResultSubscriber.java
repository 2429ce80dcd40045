/*
 * Receives the loaded survey result for ResultActivity and posts each outcome to the activity's UI
 * thread as a SurveyResultResponseRunnable or a SurveyResultErrorRunnable. It passes itself so
 * those runnables can reach the activity.
 */
package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyResultResponse;

import rx.Subscriber;

/**
 * The getSurveyResult answer, handed to the UI thread.
 */
public class SurveyResultSubscriber extends Subscriber<SurveyResultResponse> {
    public final ResultActivity activity;

    public SurveyResultSubscriber(ResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion needs no work; the screen is filled in onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new SurveyResultErrorRunnable(this, e));
    }

    @Override
    public void onNext(SurveyResultResponse response) {
        activity.runOnUiThread(new SurveyResultResponseRunnable(this, response));
    }
}
