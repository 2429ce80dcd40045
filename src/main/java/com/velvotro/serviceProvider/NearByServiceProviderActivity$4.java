package com.velvotro.serviceProvider;

import com.velvotro.networkResponce.NearByServiceProviderResponse;

import rx.Subscriber;

/**
 * The providers around the member (getServiceProvider), under the name its split-out handlers use.
 */
public final class NearByServiceProviderActivity$4 extends Subscriber {
    public final NearByServiceProviderActivity this$0;

    public NearByServiceProviderActivity$4(NearByServiceProviderActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$NearByServiceProviderActivity$4$I3aQqrX8u3Y2iZRR9Fw_6KYH7gs(this, e));
    }
    @Override
    public void onNext(final Object o) {
        this$0.runOnUiThread(new _$$Lambda$NearByServiceProviderActivity$4$3fROunaIK_PfxO_UjkV7AeoFW_U(this, (NearByServiceProviderResponse) o));
    }
}
