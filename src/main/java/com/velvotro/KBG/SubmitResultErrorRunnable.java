/*
 * Handles a failed result submission on the UI thread. It disables answers, logs the error, shows
 * the stored "no_internet_connection" text whatever the cause, and closes the game screen.
 */
package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

public final class SubmitResultErrorRunnable implements Runnable {
    public final SubmitResultSubscriber subscriber;
    public final Throwable throwable;

    public SubmitResultErrorRunnable(SubmitResultSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.activity.disableAns();
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.activity.finish();
    }
}
