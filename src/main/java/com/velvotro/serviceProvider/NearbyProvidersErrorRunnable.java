/*
 * Runs on the UI thread when the nearby provider request fails: it stops the loader, shows the
 * no_internet_connection text in a short toast regardless of the cause, and logs the throwable's
 * message, leaving the current map markers in place.
 */
package com.velvotro.serviceProvider;

import android.util.Log;
import android.widget.Toast;

public final class NearbyProvidersErrorRunnable implements Runnable {
    public final NearbyProvidersSubscriber subscriber;
    public final Throwable throwable;

    public NearbyProvidersErrorRunnable(NearbyProvidersSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        Toast.makeText(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
