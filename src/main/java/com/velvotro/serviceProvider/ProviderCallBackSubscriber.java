/*
 * Receives the single-provider call-back request and posts each result to the UI thread: a
 * response goes to ProviderCallBackResponseRunnable and an error goes to
 * ProviderCallBackErrorRunnable, both of which end the loading indicator and toast.
 */
package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Asking the provider for a call-back.
 */
public final class ProviderCallBackSubscriber extends Subscriber<CommonResponse> {
    public final ServiceProviderMoreDetailActivity activity;

    public ProviderCallBackSubscriber(ServiceProviderMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Passing this subscriber gives the runnable its route to the activity's tools and
        // context.
        activity.runOnUiThread(new ProviderCallBackErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        // Posted with runOnUiThread because the runnable touches the activity's loading view and
        // shows toasts.
        activity.runOnUiThread(new ProviderCallBackResponseRunnable(this, commonResponse));
    }
}
