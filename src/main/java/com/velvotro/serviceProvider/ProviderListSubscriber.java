package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

import rx.Subscriber;

/**
 * The providers' list request (initCode); mRadius is the radius the list is filtered by.
 */
public final class ProviderListSubscriber extends Subscriber<Object> {
    public final ServiceProviderDetailActivity activity;
    public final String mRadius;

    public ProviderListSubscriber(ServiceProviderDetailActivity activity, String mRadius) {
        this.activity = activity;
        this.mRadius = mRadius;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new ProviderListErrorRunnable(this));
    }

    @Override
    public void onNext(final Object serviceProviderDetailsResponse) {
        // Observed on a new thread, so every view change is posted to the UI thread.
        activity.runOnUiThread(new ProviderListResponseRunnable(this, (ServiceProviderDetailsResponse) serviceProviderDetailsResponse, mRadius));
    }
}
