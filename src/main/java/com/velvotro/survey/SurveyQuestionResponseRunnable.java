/*
 * Sets up SurveyActivity's question pages from a loaded response on the UI thread. A null
 * response, a null survey list or a status other than VariableBag.SUCCESS_CODE shows the no-data
 * panel and hides the rest. Otherwise the question list shows, and when it holds questions, the
 * activity's id lists are cleared, the progress step per question is computed, and a paged layout
 * manager and a SurveyAdapter are installed.
 */
package com.velvotro.survey;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.utils.VariableBag;

public final class SurveyQuestionResponseRunnable implements Runnable {
    public final SurveyQuestionSubscriber subscriber;
    public final SurveyQuestionResponse surveyQuestionResponse;

    public SurveyQuestionResponseRunnable(SurveyQuestionSubscriber subscriber, SurveyQuestionResponse surveyQuestionResponse) {
        this.subscriber = subscriber;
        this.surveyQuestionResponse = surveyQuestionResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(surveyQuestionResponse);
        // The null checks come first, so getSurvey and getStatus are never called on a null
        // response.
        if (surveyQuestionResponse == null || surveyQuestionResponse.getSurvey() == null || !surveyQuestionResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.activity.ps_classified.setVisibility(View.GONE);
            subscriber.activity.linLaySubmit.setVisibility(View.GONE);
            subscriber.activity.rvSurvey.setVisibility(View.GONE);
            return;
        }
        subscriber.activity.rvSurvey.setVisibility(View.VISIBLE);
        subscriber.activity.ps_classified.setVisibility(View.GONE);
        subscriber.activity.linLayNoData.setVisibility(View.GONE);
        // The submit bar stays hidden on success as well; this runnable never shows it.
        subscriber.activity.linLaySubmit.setVisibility(View.GONE);
        if (surveyQuestionResponse.getSurvey() != null && surveyQuestionResponse.getSurvey().size() > 0) {
            subscriber.activity.serveyList = surveyQuestionResponse.getSurvey();
            if (subscriber.activity.rvSurvey != null) {
                try {
                    subscriber.activity.optionsId.clear();
                    subscriber.activity.questionsId.clear();
                    SurveyActivity surveyActivity = subscriber.activity;
                    // Integer division: with 3 questions each step is 100 / 3 = 33, so answering
                    // all three reaches 99; with more than 100 questions the step is 0.
                    surveyActivity.progressForEach = 100 / surveyActivity.serveyList.size();
                    subscriber.activity.rvSurvey.setLayoutManager(new QuestionPageLayoutManager(subscriber, subscriber.activity));
                    SurveyActivity surveyActivity2 = subscriber.activity;
                    surveyActivity2.surveyAdapter = new SurveyAdapter(surveyActivity2, surveyQuestionResponse, surveyActivity2.surveyStatus);
                    subscriber.activity.rvSurvey.setAdapter(subscriber.activity.surveyAdapter);
                    // Seeds the selection flag for the current page as not selected.
                    subscriber.activity.optionSelected.add(subscriber.activity.page, false);
                    subscriber.activity.surveyAdapter.setOnClickListener(new SurveyOptionClickListener(subscriber));
                    // suppressLayout(true) makes the RecyclerView ignore layout requests and touch
                    // scrolling until suppressLayout(false) is called.
                    subscriber.activity.rvSurvey.suppressLayout(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
