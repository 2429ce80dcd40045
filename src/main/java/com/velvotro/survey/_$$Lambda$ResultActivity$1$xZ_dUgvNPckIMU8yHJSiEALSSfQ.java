package com.velvotro.survey;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyResultResponse;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$ResultActivity$1$xZ_dUgvNPckIMU8yHJSiEALSSfQ implements Runnable {
    public final /* synthetic */ ResultActivity$1 f$0;
    public final /* synthetic */ SurveyResultResponse f$1;

    public /* synthetic */ _$$Lambda$ResultActivity$1$xZ_dUgvNPckIMU8yHJSiEALSSfQ(ResultActivity$1 subscriber, SurveyResultResponse surveyResultResponse) {
        this.f$0 = subscriber;
        this.f$1 = surveyResultResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultActivity$1 subscriber = this.f$0;
        SurveyResultResponse surveyResultResponse = this.f$1;
        new Gson().toJson(surveyResultResponse);
        // A null response, a null survey list or a non-success status all count as no data.
        // lin_total is hidden too, so no participant count shows with an empty screen.
        if (surveyResultResponse == null || surveyResultResponse.getSurvey() == null || !surveyResultResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.this$0.lin_total.setVisibility(8);
            subscriber.this$0.linLayNoData.setVisibility(0);
            subscriber.this$0.ps_bar.setVisibility(8);
            subscriber.this$0.recy_survey_result.setVisibility(8);
            subscriber.this$0.tvnoData.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
            return;
        }
        subscriber.this$0.lin_total.setVisibility(0);
        // Both words come from localized keys, e.g. a count of 12 gives "<total> 12
        // <participant_survey>".
        subscriber.this$0.tv_total.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("total") + " " + surveyResultResponse.getTotal_participant() + " " + subscriber.this$0.preferenceManager.getJSONKeyStringObject("participant_survey"));
        subscriber.this$0.recy_survey_result.setVisibility(0);
        subscriber.this$0.ps_bar.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(8);
        // An empty list leaves the list visible but attaches no new adapter, so any earlier
        // adapter stays in place.
        if (surveyResultResponse.getSurvey() != null && surveyResultResponse.getSurvey().size() > 0 && subscriber.this$0.recy_survey_result != null) {
            try {
                subscriber.this$0.surveyResultAdapter = new SurveyResultAdapter(subscriber.this$0, surveyResultResponse.getSurvey());
                subscriber.this$0.recy_survey_result.setAdapter(subscriber.this$0.surveyResultAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
