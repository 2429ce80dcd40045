package com.velvotro.serviceProvider;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * error path of add-review: stops the loader, shows the no-internet text with VariableBag.ERROR
 * for any failure, and logs the real message
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$o7QoG2SN_IYzXJnb_S1h1jmBWBk implements Runnable {
    public final ServiceProviderMoreDetailActivity$1$1$1 f$0;
    public final Throwable f$1;

    public _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$o7QoG2SN_IYzXJnb_S1h1jmBWBk(ServiceProviderMoreDetailActivity$1$1$1 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$1$1$1 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$2.this$1.this$0.tools.stopLoading();
        Tools.toast(subscriber.this$2.this$1.this$0, "" + subscriber.this$2.this$1.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
