/*
 * Runs on the UI thread when the review request fails, stopping the loading indicator, showing an
 * error toast and logging the cause.
 */
package com.velvotro.serviceProvider;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class AddReviewErrorRunnable implements Runnable {
    public final AddReviewSubscriber subscriber;
    public final Throwable throwable;

    public AddReviewErrorRunnable(AddReviewSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.binder.listener.activity.tools.stopLoading();
        // Every failure, whatever its kind, gets the text stored under no_internet_connection; the
        // "" prefix turns a null lookup into the text "null".
        Tools.toast(subscriber.binder.listener.activity, "" + subscriber.binder.listener.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
