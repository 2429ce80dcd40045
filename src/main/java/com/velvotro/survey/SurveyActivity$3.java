package com.velvotro.survey;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The addSurveyAnswer answer, handed to the UI thread.
 */
public class SurveyActivity$3 extends Subscriber<CommonResponse> {
    public final SurveyActivity this$0;

    public SurveyActivity$3(SurveyActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$SurveyActivity$3$1E16KhRY8UJusrZwJU0NbwvKdDo(this, e));
    }

    @Override
    public void onNext(CommonResponse response) {
        this$0.runOnUiThread(new _$$Lambda$SurveyActivity$3$vHsHiUT7BaXo7LBjyae48Mio2Mg(this, response));
    }
}
