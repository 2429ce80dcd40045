/*
 * Runs on the UI thread when the dialog's request fails: it stops the loader, toasts the
 * no_internet_connection text as an error and logs the cause, and the dialog stays open.
 */
package com.velvotro.serviceProvider;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class DialogRequestErrorRunnable implements Runnable {
    public final DialogRequestSubscriber subscriber;
    public final Throwable throwable;

    public DialogRequestErrorRunnable(DialogRequestSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.listener.activity.tools.stopLoading();
        // Prefixing "" turns a null lookup result into the text "null" instead of passing null.
        Tools.toast(subscriber.listener.activity, "" + subscriber.listener.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
