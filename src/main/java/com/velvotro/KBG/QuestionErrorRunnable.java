/*
 * Handles a failed question request on the UI thread. It logs the error, shows the stored
 * "no_internet_connection" text whatever the cause, and closes the game screen.
 */
package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

public final class QuestionErrorRunnable implements Runnable {
    public final QuestionSubscriber subscriber;
    public final Throwable throwable;

    public QuestionErrorRunnable(QuestionSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        // Concatenating with "" turns a missing stored text into the string "null" instead of
        // passing null.
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.activity.finish();
    }
}
