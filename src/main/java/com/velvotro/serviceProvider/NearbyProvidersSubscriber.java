/*
 * Forwards the nearby-providers request's results to the UI thread: a response goes to
 * NearbyProvidersResponseRunnable and an error goes to NearbyProvidersErrorRunnable, and each
 * receives this subscriber so it can reach the activity.
 */
package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.NearByServiceProviderResponse;

import rx.Subscriber;

/**
 * The providers around the member (getServiceProvider).
 */
public final class NearbyProvidersSubscriber extends Subscriber {
    public final NearByServiceProviderActivity activity;

    public NearbyProvidersSubscriber(NearByServiceProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(final Throwable e) {
        // The error is handed over with this subscriber so the runnable can reach the activity's
        // views on the UI thread.
        activity.runOnUiThread(new NearbyProvidersErrorRunnable(this, e));
    }
    @Override
    public void onNext(final Object o) {
        // The subscriber is raw, so the cast relies on the stream emitting
        // NearByServiceProviderResponse; any other type throws ClassCastException here, before
        // anything is posted.
        activity.runOnUiThread(new NearbyProvidersResponseRunnable(this, (NearByServiceProviderResponse) o));
    }
}
