package com.velvotro.bill;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The calculate request's subscriber: hands the answer or the error to the screen's thread.
 */
public final class CalculateBillUnitActivity$3 extends Subscriber<CommonResponse> {
    public final CalculateBillUnitActivity this$0;

    public CalculateBillUnitActivity$3(CalculateBillUnitActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new CalculateBillUnitActivityErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse response) {
        this$0.runOnUiThread(new CalculateBillUnitActivityResponseRunnable(this, response));
    }
}
