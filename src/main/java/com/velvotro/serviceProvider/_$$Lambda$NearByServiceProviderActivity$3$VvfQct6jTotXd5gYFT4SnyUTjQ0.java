package com.velvotro.serviceProvider;

import android.util.Log;
import android.widget.Toast;

/**
 * error path of the category request: stops the loader, shows the localized no-internet text for
 * any kind of failure, and sends only the real message to the log
 */
public final class _$$Lambda$NearByServiceProviderActivity$3$VvfQct6jTotXd5gYFT4SnyUTjQ0 implements Runnable {
    public final NearByServiceProviderActivity$3 f$0;
    public final Throwable f$1;

    public _$$Lambda$NearByServiceProviderActivity$3$VvfQct6jTotXd5gYFT4SnyUTjQ0(NearByServiceProviderActivity$3 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        NearByServiceProviderActivity$3 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$0.tools.stopLoading();
        Toast.makeText(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 0).show();
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
