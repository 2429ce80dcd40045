package com.velvotro.survey;

import android.widget.Toast;

public final /* synthetic */ class _$$Lambda$SurveyActivity$2$0w8PefIhfDJB4TIX59D4PpsILFg implements Runnable {
    public final /* synthetic */ SurveyActivity$2 f$0;
    public final /* synthetic */ Throwable f$1;

    public /* synthetic */ _$$Lambda$SurveyActivity$2$0w8PefIhfDJB4TIX59D4PpsILFg(SurveyActivity$2 subscriber, Throwable th) {
        this.f$0 = subscriber;
        this.f$1 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyActivity$2 subscriber = this.f$0;
        Throwable th = this.f$1;
        // Unlike the result screen, the no-data text is not set here. The submit bar is hidden
        // along with the list and spinner.
        Toast.makeText(subscriber.this$0, "" + th.getLocalizedMessage(), 0).show();
        subscriber.this$0.linLayNoData.setVisibility(0);
        subscriber.this$0.linLaySubmit.setVisibility(8);
        subscriber.this$0.ps_classified.setVisibility(8);
        subscriber.this$0.rvSurvey.setVisibility(8);
    }
}
