package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.ServiceProviderResponse;

import rx.Subscriber;

/**
 * The category request (getCategory), under the name its split-out handlers use.
 */
public final class NearByServiceProviderActivity$3 extends Subscriber {
    public final NearByServiceProviderActivity this$0;

    public NearByServiceProviderActivity$3(NearByServiceProviderActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$NearByServiceProviderActivity$3$VvfQct6jTotXd5gYFT4SnyUTjQ0(this, e));

    }
    @Override
    public void onNext(final Object o) {
        this$0.runOnUiThread(new _$$Lambda$NearByServiceProviderActivity$3$fW7bPGYJ7kVJ5Oeu6PJmR4dzN78(this, (ServiceProviderResponse) o));
    }
}
