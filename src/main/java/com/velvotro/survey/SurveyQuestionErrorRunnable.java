/*
 * On the UI thread after a failed survey-question load, toasts the error's localized message,
 * shows the no-data panel and hides the submit bar, progress bar and question list.
 */
package com.velvotro.survey;

import android.view.View;
import android.widget.Toast;

public final class SurveyQuestionErrorRunnable implements Runnable {
    public final SurveyQuestionSubscriber subscriber;
    public final Throwable th;

    public SurveyQuestionErrorRunnable(SurveyQuestionSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.th = th;
    }

    @Override
    public final void run() {
        // The "" prefix turns a null message into the text "null".
        Toast.makeText(subscriber.activity, "" + th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.activity.linLaySubmit.setVisibility(View.GONE);
        subscriber.activity.ps_classified.setVisibility(View.GONE);
        subscriber.activity.rvSurvey.setVisibility(View.GONE);
    }
}
