package com.velvotro.survey;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$SurveyActivity$2$fS8_i5lvHfsKroExSKBPffQOGCA implements Runnable {
    public final /* synthetic */ SurveyActivity$2 f$0;
    public final /* synthetic */ SurveyQuestionResponse f$1;

    public /* synthetic */ _$$Lambda$SurveyActivity$2$fS8_i5lvHfsKroExSKBPffQOGCA(SurveyActivity$2 subscriber, SurveyQuestionResponse surveyQuestionResponse) {
        this.f$0 = subscriber;
        this.f$1 = surveyQuestionResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyActivity$2 subscriber = this.f$0;
        SurveyQuestionResponse surveyQuestionResponse = this.f$1;
        new Gson().toJson(surveyQuestionResponse);
        // The same no-data rule as for results applies. The submit bar stays hidden on both paths
        // here.
        if (surveyQuestionResponse == null || surveyQuestionResponse.getSurvey() == null || !surveyQuestionResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.this$0.linLayNoData.setVisibility(0);
            subscriber.this$0.ps_classified.setVisibility(8);
            subscriber.this$0.linLaySubmit.setVisibility(8);
            subscriber.this$0.rvSurvey.setVisibility(8);
            return;
        }
        subscriber.this$0.rvSurvey.setVisibility(0);
        subscriber.this$0.ps_classified.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(8);
        subscriber.this$0.linLaySubmit.setVisibility(8);
        if (surveyQuestionResponse.getSurvey() != null && surveyQuestionResponse.getSurvey().size() > 0) {
            subscriber.this$0.serveyList = surveyQuestionResponse.getSurvey();
            if (subscriber.this$0.rvSurvey != null) {
                try {
                    // Earlier answers are cleared before the new adapter is built, so the id lists
                    // match only this question set.
                    subscriber.this$0.optionsId.clear();
                    subscriber.this$0.questionsId.clear();
                    SurveyActivity surveyActivity = subscriber.this$0;
                    // Integer division, and size is checked above so it is never zero. 3 questions
                    // give 33 each and 7 give 14, so full progress can fall short of 100.
                    surveyActivity.progressForEach = 100 / surveyActivity.serveyList.size();
                    subscriber.this$0.rvSurvey.setLayoutManager(new SurveyActivity$2$1(subscriber, subscriber.this$0));
                    SurveyActivity surveyActivity2 = subscriber.this$0;
                    surveyActivity2.surveyAdapter = new SurveyAdapter(surveyActivity2, surveyQuestionResponse, surveyActivity2.surveyStatus);
                    subscriber.this$0.rvSurvey.setAdapter(subscriber.this$0.surveyAdapter);
                    // Inserts an unanswered flag at the current page index.
                    subscriber.this$0.optionSelected.add(subscriber.this$0.page, false);
                    subscriber.this$0.surveyAdapter.setOnClickListener(new _$$Lambda$SurveyActivity$2$tvRjsym7q0iYeQ4faO7G0xXfHgg(subscriber));
                    // Freezes layout passes and user scrolling, so the list moves only when the
                    // code moves it.
                    subscriber.this$0.rvSurvey.suppressLayout(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
