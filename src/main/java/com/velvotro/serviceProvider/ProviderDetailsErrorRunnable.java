/*
 * Handles a failed provider-details load: it ends the loading indicator and shows the localized
 * "no_internet_connection" text, whatever the exception was.
 */
package com.velvotro.serviceProvider;

import android.widget.Toast;

public final class ProviderDetailsErrorRunnable implements Runnable {
    public final ProviderDetailsSubscriber subscriber;

    public ProviderDetailsErrorRunnable(ProviderDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // The throwable is never passed in, so every failure shows the same text; a null lookup
        // result prints as "null" because of the concatenation.
        Toast.makeText(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
    }
}
