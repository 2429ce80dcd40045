/*
 * On the UI thread after a failed survey-answer submit, stops the activity's loading indicator and
 * shows the error's localized message in a short toast.
 */
package com.velvotro.survey;

import android.widget.Toast;

public final class SurveyAnswerErrorRunnable implements Runnable {
    public final SurveyAnswerSubscriber subscriber;
    public final Throwable th;

    public SurveyAnswerErrorRunnable(SurveyAnswerSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.th = th;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // The "" prefix turns a null message into the text "null".
        Toast.makeText(subscriber.activity, "" + th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
