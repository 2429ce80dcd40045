package com.velvotro.survey;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final /* synthetic */ class _$$Lambda$SurveyFragment$3$Iu0z7qnZx6LG9knHW18yGnGwX4Q implements Runnable {
    public final /* synthetic */ SurveyFragment$3 f$0;
    public final /* synthetic */ Throwable f$1;

    public /* synthetic */ _$$Lambda$SurveyFragment$3$Iu0z7qnZx6LG9knHW18yGnGwX4Q(SurveyFragment$3 subscriber, Throwable th) {
        this.f$0 = subscriber;
        this.f$1 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyFragment$3 subscriber = this.f$0;
        Throwable th = this.f$1;
        // Every error is shown to the user as a lost connection; only the log gets the real
        // message. The no-data panel's visibility is left unchanged.
        Tools.toast(subscriber.this$0.getActivity(), "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + th.getMessage());
        subscriber.this$0.fragmentSurvey_noData.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
