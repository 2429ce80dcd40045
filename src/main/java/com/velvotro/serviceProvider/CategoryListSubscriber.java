/*
 * Receives the category response and hands each result or error to a runnable posted on the
 * activity's UI thread.
 */
package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderResponse;

import rx.Subscriber;

/**
 * The category request (getCategory).
 */
public final class CategoryListSubscriber extends Subscriber {
    public final NearByServiceProviderActivity activity;

    public CategoryListSubscriber(NearByServiceProviderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new CategoryListErrorRunnable(this, e));

    }
    @Override
    public void onNext(final Object o) {
        // The subscriber is raw, so this cast assumes the observable emits
        // ServiceProviderResponse; any other type throws ClassCastException.
        activity.runOnUiThread(new CategoryListResponseRunnable(this, (ServiceProviderResponse) o));
    }
}
