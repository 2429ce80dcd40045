package com.velvotro.serviceProvider;

import android.widget.Toast;

/**
 * error path: stops the loader and shows the raw exception message; a null message is shown as
 * "null"
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$8$vIakvvIrqOpnJK2_XbpVe5YDKjo implements Runnable {
    public final ServiceProviderMoreDetailActivity$8 f$0;
    public final Throwable f$1;

    public _$$Lambda$ServiceProviderMoreDetailActivity$8$vIakvvIrqOpnJK2_XbpVe5YDKjo(ServiceProviderMoreDetailActivity$8 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$8 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$0.tools.stopLoading();
        Toast.makeText(subscriber.this$0, "" + throwable.getMessage(), 0).show();
    }
}
