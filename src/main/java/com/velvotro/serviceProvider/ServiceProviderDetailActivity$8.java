package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

import rx.Subscriber;

/**
 * The providers' list request (initCode), under the name its split-out handlers use; mRadius is the radius the list
 * is filtered by.
 */
public final class ServiceProviderDetailActivity$8 extends Subscriber<Object> {
    public final ServiceProviderDetailActivity this$0;
    public final String val$mRadius;

    public ServiceProviderDetailActivity$8(ServiceProviderDetailActivity activity, String mRadius) {
        this$0 = activity;
        val$mRadius = mRadius;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderDetailActivity$8$3uZQ66a56eC9_ShK9Ylx3j1wO2U(this));
    }

    @Override
    public void onNext(final Object serviceProviderDetailsResponse) {
        // Observed on a new thread, so every view change is posted to the UI thread.
        this$0.runOnUiThread(new _$$Lambda$ServiceProviderDetailActivity$8$B961C66hQTp4K9RMRHx9my4cxEk(this, (ServiceProviderDetailsResponse) serviceProviderDetailsResponse, val$mRadius));
    }
}
