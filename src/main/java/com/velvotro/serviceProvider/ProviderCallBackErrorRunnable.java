/*
 * Handles a failed call-back request on the UI thread: it ends the loading indicator and toasts
 * the exception's message.
 */
package com.velvotro.serviceProvider;

import android.widget.Toast;

public final class ProviderCallBackErrorRunnable implements Runnable {
    public final ProviderCallBackSubscriber subscriber;
    public final Throwable throwable;

    public ProviderCallBackErrorRunnable(ProviderCallBackSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to makeText.
        Toast.makeText(subscriber.activity, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
