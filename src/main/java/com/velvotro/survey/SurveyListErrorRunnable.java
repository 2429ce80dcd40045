package com.velvotro.survey;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class SurveyListErrorRunnable implements Runnable {
    public final SurveyListSubscriber subscriber;
    public final Throwable th;

    public SurveyListErrorRunnable(SurveyListSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.th = th;
    }

    @Override
    public final void run() {
        // Every error is shown to the user as a lost connection; only the log gets the real
        // message. The loading indicators stop; the no-data panel's visibility is left unchanged.
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        Tools.toast(subscriber.fragment.getActivity(), "" + subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + th.getMessage());
        subscriber.fragment.fragmentSurvey_noData.setText(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
