/*
 * Applies a survey list response to SurveyFragment on the UI thread. Both loading indicators stop
 * first. Status "200" shows the list and search bar and hides the no-data panel; any other status
 * hides them and shows the localized no_data text.
 */
package com.velvotro.survey;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyListResponse;

public final class SurveyListResponseRunnable implements Runnable {
    public final SurveyListSubscriber subscriber;
    public final SurveyListResponse surveyListResponse;

    public SurveyListResponseRunnable(SurveyListSubscriber subscriber, SurveyListResponse surveyListResponse) {
        this.subscriber = subscriber;
        this.surveyListResponse = surveyListResponse;
    }

    @Override
    public final void run() {
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        new Gson().toJson(surveyListResponse);
        // The status is compared as text, case-insensitively; a "200" response with an empty list
        // still shows the list and search bar, not the no-data panel.
        if (surveyListResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.fragment.ReVoting.setVisibility(View.VISIBLE);
            subscriber.fragment.relativeSearchCart.setVisibility(View.VISIBLE);
            subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            // An existing adapter is reused and refilled through UpDtaeData, which also clears any
            // active search; only when none exists is a new one created and attached to ReVoting.
            if (subscriber.fragment.votingAdapter != null) {
                subscriber.fragment.votingAdapter.UpDtaeData(surveyListResponse);
                return;
            }
            SurveyFragment surveyFragment = subscriber.fragment;
            surveyFragment.votingAdapter = new SurveyAdapterList(surveyFragment.getActivity(), surveyListResponse);
            subscriber.fragment.ReVoting.setAdapter(subscriber.fragment.votingAdapter);
            return;
        }
        subscriber.fragment.ReVoting.setVisibility(View.GONE);
        subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
        subscriber.fragment.fragmentSurvey_noData.setText(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
    }
}
