package com.velvotro.serviceProvider;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * error path: stops the loader, shows the no-internet text with VariableBag.ERROR for any failure,
 * and sends only the real message to the log
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$6$1$z6Oz26mFUPx3yBk7YGOj20Ad1tM implements Runnable {
    public final ServiceProviderMoreDetailActivity$6$1 f$0;
    public final Throwable f$1;

    public _$$Lambda$ServiceProviderMoreDetailActivity$6$1$z6Oz26mFUPx3yBk7YGOj20Ad1tM(ServiceProviderMoreDetailActivity$6$1 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$6$1 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$1.this$0.tools.stopLoading();
        Tools.toast(subscriber.this$1.this$0, "" + subscriber.this$1.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
