package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

import rx.Subscriber;

/**
 * Loading the provider.
 */
public final class ServiceProviderMoreDetailActivity$3 extends Subscriber<ServiceProviderDetailsResponse> {
    public final ServiceProviderMoreDetailActivity this$0;

    public ServiceProviderMoreDetailActivity$3(ServiceProviderMoreDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$3$chuDBVt81LYlNrpqE_kk_52Q7r4(this));
    }

    @Override
    public void onNext(ServiceProviderDetailsResponse response) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$3$q_CIXQmljygKD_o2Dc2o_Oz2tY4(this, response));
    }
}
