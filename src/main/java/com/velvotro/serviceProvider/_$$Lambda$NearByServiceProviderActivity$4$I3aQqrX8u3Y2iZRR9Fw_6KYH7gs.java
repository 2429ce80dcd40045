package com.velvotro.serviceProvider;

import android.util.Log;
import android.widget.Toast;

/**
 * error path of the nearby request: stops the loader, reports any failure as no internet
 * connection, and sends only the real message to the log
 */
public final class _$$Lambda$NearByServiceProviderActivity$4$I3aQqrX8u3Y2iZRR9Fw_6KYH7gs implements Runnable {
    public final NearByServiceProviderActivity$4 f$0;
    public final Throwable f$1;

    public _$$Lambda$NearByServiceProviderActivity$4$I3aQqrX8u3Y2iZRR9Fw_6KYH7gs(NearByServiceProviderActivity$4 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        NearByServiceProviderActivity$4 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$0.tools.stopLoading();
        Toast.makeText(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 0).show();
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
