package com.velvotro.survey;

import com.velvotro.networkResponce.SurveyResultResponse;

import rx.Subscriber;

/**
 * The getSurveyResult answer, handed to the UI thread.
 */
public class ResultActivity$1 extends Subscriber<SurveyResultResponse> {
    public final ResultActivity this$0;

    public ResultActivity$1(ResultActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$ResultActivity$1$5kqfqrBbAQbKRXAiVXRU6Hu7RYo(this, e));
    }

    @Override
    public void onNext(SurveyResultResponse response) {
        this$0.runOnUiThread(new _$$Lambda$ResultActivity$1$xZ_dUgvNPckIMU8yHJSiEALSSfQ(this, response));
    }
}
