/*
 * On the UI thread after a successful survey-answer submit, stops loading, toasts the server's
 * message and then shows a thank-you dialog.
 */
package com.velvotro.survey;

import androidx.fragment.app.DialogFragment;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class SurveyAnswerResponseRunnable implements Runnable {
    public final SurveyAnswerSubscriber subscriber;
    public final CommonResponse commonResponse;

    public SurveyAnswerResponseRunnable(SurveyAnswerSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        Tools.toast(subscriber.activity.getApplicationContext(), commonResponse.getMessage(), 2);
        DialogFragment surveySubmissionDialogFragment = new SurveySubmissionDialogFragment();
        // With cancelable off, back presses and outside touches don't close the dialog; it closes
        // only through its own controls, such as the cancel view wired in
        // SurveySubmissionDialogFragment_ViewBinding.
        surveySubmissionDialogFragment.setCancelable(false);
        surveySubmissionDialogFragment.show(subscriber.activity.getSupportFragmentManager(), "surveySubmissionDialogFragment");
    }
}
