package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Asking the provider for a call-back.
 */
public final class ServiceProviderMoreDetailActivity$8 extends Subscriber<CommonResponse> {
    public final ServiceProviderMoreDetailActivity this$0;

    public ServiceProviderMoreDetailActivity$8(ServiceProviderMoreDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$8$vIakvvIrqOpnJK2_XbpVe5YDKjo(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$8$RILXH_jg5w5jia6NEhHReDc7PLU(this, commonResponse));
    }
}
