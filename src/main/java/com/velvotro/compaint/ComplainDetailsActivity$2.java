package com.velvotro.compaint;

import com.velvotro.networkResponce.ComplainResponse;

import rx.Subscriber;

/**
 * The complaint's history request.
 */
public final class ComplainDetailsActivity$2 extends Subscriber<ComplainResponse> {
    public final ComplainDetailsActivity this$0;

    public ComplainDetailsActivity$2(ComplainDetailsActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new ComplainDetailsNoInternetRunnable(this));
    }

    @Override
    public void onNext(ComplainResponse complainResponse) {
        this$0.runOnUiThread(new ComplainDetailsResultRunnable(this, complainResponse));
    }
}
