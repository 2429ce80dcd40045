package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyQuestionResponse;

import rx.Subscriber;

/**
 * The getSurveyQuestion answer, handed to the UI thread.
 */
public class SurveyActivity$2 extends Subscriber<SurveyQuestionResponse> {
    public final SurveyActivity this$0;

    public SurveyActivity$2(SurveyActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$SurveyActivity$2$0w8PefIhfDJB4TIX59D4PpsILFg(this, e));
    }

    @Override
    public void onNext(SurveyQuestionResponse response) {
        this$0.runOnUiThread(new _$$Lambda$SurveyActivity$2$fS8_i5lvHfsKroExSKBPffQOGCA(this, response));
    }
}
