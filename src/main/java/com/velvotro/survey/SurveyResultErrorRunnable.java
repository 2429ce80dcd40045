/*
 * On the UI thread after a failed survey-result load, toasts the error's localized message, stops
 * the progress bar, hides the result list and shows the no-data panel with its localized no_data
 * text.
 */
package com.velvotro.survey;

import android.view.View;
import android.widget.Toast;

public final class SurveyResultErrorRunnable implements Runnable {
    public final SurveyResultSubscriber subscriber;
    public final Throwable th;

    public SurveyResultErrorRunnable(SurveyResultSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.th = th;
    }

    @Override
    public final void run() {
        // The "" prefix turns a null message into the text "null".
        Toast.makeText(subscriber.activity, "" + th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.activity.ps_bar.setVisibility(View.GONE);
        subscriber.activity.tvnoData.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.activity.recy_survey_result.setVisibility(View.GONE);
    }
}
