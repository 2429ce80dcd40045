package com.velvotro.serviceProvider;

import android.widget.Toast;

/**
 * error path: stops the loader, hides the progress bar and shows the raw exception message; a null
 * message is shown as "null"
 */
public final class _$$Lambda$ServiceProviderDetailActivity$9$oassTt1_zz1GC8l2thbZjt5ixPA implements Runnable {
    public final ServiceProviderDetailActivity$9 f$0;
    public final Throwable f$1;

    public _$$Lambda$ServiceProviderDetailActivity$9$oassTt1_zz1GC8l2thbZjt5ixPA(ServiceProviderDetailActivity$9 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ServiceProviderDetailActivity$9 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$0.tools.stopLoading();
        subscriber.this$0.psBar.setVisibility(8);
        Toast.makeText(subscriber.this$0, "" + throwable.getMessage(), 0).show();
    }
}
