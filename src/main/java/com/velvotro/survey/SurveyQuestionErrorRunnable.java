package com.velvotro.survey;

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
        // Unlike the result screen, the no-data text is not set here. The submit bar is hidden
        // along with the list and spinner.
        Toast.makeText(subscriber.activity, "" + th.getLocalizedMessage(), 0).show();
        subscriber.activity.linLayNoData.setVisibility(0);
        subscriber.activity.linLaySubmit.setVisibility(8);
        subscriber.activity.ps_classified.setVisibility(8);
        subscriber.activity.rvSurvey.setVisibility(8);
    }
}
