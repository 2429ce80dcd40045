package com.velvotro.survey;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SurveyListResponse;

public final /* synthetic */ class _$$Lambda$SurveyFragment$3$lQl3SfyeCAARql0Ct7E_Sd8cDrI implements Runnable {
    public final /* synthetic */ SurveyFragment$3 f$0;
    public final /* synthetic */ SurveyListResponse f$1;

    public /* synthetic */ _$$Lambda$SurveyFragment$3$lQl3SfyeCAARql0Ct7E_Sd8cDrI(SurveyFragment$3 subscriber, SurveyListResponse surveyListResponse) {
        this.f$0 = subscriber;
        this.f$1 = surveyListResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyFragment$3 subscriber = this.f$0;
        SurveyListResponse surveyListResponse = this.f$1;
        // Both indicators are cleared before the status check, so every path ends with them
        // stopped.
        subscriber.this$0.swipeRefreshLayout.setRefreshing(false);
        subscriber.this$0.lin_ps_load.setVisibility(8);
        new Gson().toJson(surveyListResponse);
        // Only the status "200" counts as success here.
        if (surveyListResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.this$0.ReVoting.setVisibility(0);
            subscriber.this$0.relativeSearchCart.setVisibility(0);
            subscriber.this$0.linLayNoData.setVisibility(8);
            // An existing adapter takes the new response in place, so a refresh does not attach a
            // new adapter.
            if (subscriber.this$0.votingAdapter != null) {
                subscriber.this$0.votingAdapter.UpDtaeData(surveyListResponse);
                return;
            }
            SurveyFragment surveyFragment = subscriber.this$0;
            surveyFragment.votingAdapter = new SurveyAdapterList(surveyFragment.getActivity(), surveyListResponse);
            subscriber.this$0.ReVoting.setAdapter(subscriber.this$0.votingAdapter);
            return;
        }
        // Any other status hides the list and search bar and shows the localized no-data message.
        subscriber.this$0.ReVoting.setVisibility(8);
        subscriber.this$0.relativeSearchCart.setVisibility(8);
        subscriber.this$0.fragmentSurvey_noData.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.this$0.linLayNoData.setVisibility(0);
    }
}
