/*
 * Receives the provider-details request and posts its result to the UI thread: a response goes to
 * ProviderDetailsResponseRunnable and an error goes to ProviderDetailsErrorRunnable, which both
 * work on the same activity.
 */
package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

import rx.Subscriber;

/**
 * Loading the provider.
 */
public final class ProviderDetailsSubscriber extends Subscriber<ServiceProviderDetailsResponse> {
    public final ServiceProviderMoreDetailActivity activity;

    public ProviderDetailsSubscriber(ServiceProviderMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not forwarded; the error runnable shows a fixed message.
        activity.runOnUiThread(new ProviderDetailsErrorRunnable(this));
    }

    @Override
    public void onNext(ServiceProviderDetailsResponse response) {
        // The response goes to the UI thread because the runnable changes views and can finish the
        // activity.
        activity.runOnUiThread(new ProviderDetailsResponseRunnable(this, response));
    }
}
