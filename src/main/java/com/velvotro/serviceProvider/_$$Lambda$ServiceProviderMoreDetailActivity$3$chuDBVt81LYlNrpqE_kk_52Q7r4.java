package com.velvotro.serviceProvider;

import android.widget.Toast;

/**
 * error path of the detail load: stops the loader and shows the no-internet text; the screen stays
 * as it is
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$3$chuDBVt81LYlNrpqE_kk_52Q7r4 implements Runnable {
    public final ServiceProviderMoreDetailActivity$3 f$0;

    public _$$Lambda$ServiceProviderMoreDetailActivity$3$chuDBVt81LYlNrpqE_kk_52Q7r4(ServiceProviderMoreDetailActivity$3 subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$3 subscriber = this.f$0;
        subscriber.this$0.tools.stopLoading();
        Toast.makeText(subscriber.this$0, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 0).show();
    }
}
