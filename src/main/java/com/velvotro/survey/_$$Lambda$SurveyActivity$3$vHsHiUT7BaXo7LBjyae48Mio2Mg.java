package com.velvotro.survey;

import androidx.fragment.app.DialogFragment;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final /* synthetic */ class _$$Lambda$SurveyActivity$3$vHsHiUT7BaXo7LBjyae48Mio2Mg implements Runnable {
    public final /* synthetic */ SurveyActivity$3 f$0;
    public final /* synthetic */ CommonResponse f$1;

    public /* synthetic */ _$$Lambda$SurveyActivity$3$vHsHiUT7BaXo7LBjyae48Mio2Mg(SurveyActivity$3 subscriber, CommonResponse commonResponse) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurveyActivity$3 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        // The dialog opens whatever the response says; only the toast text comes from the
        // response.
        subscriber.this$0.tools.stopLoading();
        Tools.toast(subscriber.this$0.getApplicationContext(), commonResponse.getMessage(), 2);
        DialogFragment surveySubmissionDialogFragment = new SurveySubmissionDialogFragment();
        // A back press or an outside tap cannot dismiss the confirmation dialog.
        surveySubmissionDialogFragment.setCancelable(false);
        surveySubmissionDialogFragment.show(subscriber.this$0.getSupportFragmentManager(), "surveySubmissionDialogFragment");
    }
}
