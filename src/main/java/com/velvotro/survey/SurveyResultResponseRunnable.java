/*
 * Fills ResultActivity from a loaded survey result on the UI thread. A null response, a null
 * survey list or a status other than VariableBag.SUCCESS_CODE hides the total line and the list
 * and shows the no-data text. Otherwise the participant total and the list show, and when there
 * are questions a SurveyResultAdapter is attached.
 */
package com.velvotro.survey;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyResultResponse;
import com.velvotro.utils.VariableBag;

public final class SurveyResultResponseRunnable implements Runnable {
    public final SurveyResultSubscriber subscriber;
    public final SurveyResultResponse surveyResultResponse;

    public SurveyResultResponseRunnable(SurveyResultSubscriber subscriber, SurveyResultResponse surveyResultResponse) {
        this.subscriber = subscriber;
        this.surveyResultResponse = surveyResultResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(surveyResultResponse);
        if (surveyResultResponse == null || surveyResultResponse.getSurvey() == null || !surveyResultResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.lin_total.setVisibility(View.GONE);
            subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.activity.ps_bar.setVisibility(View.GONE);
            subscriber.activity.recy_survey_result.setVisibility(View.GONE);
            subscriber.activity.tvnoData.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
            return;
        }
        subscriber.activity.lin_total.setVisibility(View.VISIBLE);
        // Joins two localized strings around the count with spaces; with total "Total", a count of
        // 12 and participant_survey "participants", it reads "Total 12 participants".
        subscriber.activity.tv_total.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("total") + " " + surveyResultResponse.getTotal_participant() + " " + subscriber.activity.preferenceManager.getJSONKeyStringObject("participant_survey"));
        subscriber.activity.recy_survey_result.setVisibility(View.VISIBLE);
        subscriber.activity.ps_bar.setVisibility(View.GONE);
        subscriber.activity.linLayNoData.setVisibility(View.GONE);
        // An empty survey list still shows the total line and an empty list rather than the
        // no-data panel.
        if (surveyResultResponse.getSurvey() != null && surveyResultResponse.getSurvey().size() > 0 && subscriber.activity.recy_survey_result != null) {
            try {
                subscriber.activity.surveyResultAdapter = new SurveyResultAdapter(subscriber.activity, surveyResultResponse.getSurvey());
                subscriber.activity.recy_survey_result.setAdapter(subscriber.activity.surveyResultAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
