package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Sending the rating and review.
 */
public final class ServiceProviderMoreDetailActivity$1$1$1 extends Subscriber<CommonResponse> {
    public final ServiceProviderMoreDetailActivity$1$1 this$2;
    private final EditText editText;

    public ServiceProviderMoreDetailActivity$1$1$1(ServiceProviderMoreDetailActivity$1$1 listener, EditText editText) {
        this$2 = listener;
        this.editText = editText;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$2.this$1.this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$o7QoG2SN_IYzXJnb_S1h1jmBWBk(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        this$2.this$1.this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$By1cQu9Ts1Pd5A1Q22A8VBU44tg(this, commonResponse, editText));
    }
}
