/*
 * Runnable that reports a failed society request on RequestYourSocietyActivity. It logs the error
 * message, stops the loading indicator and shows the localized no_internet_connection text as an
 * error toast. It reaches the activity through the subscriber's activity field.
 */
package com.velvotro.selectsociety;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ShowErrorRunnable implements Runnable {
    public final Throwable error;
    public final RequestYourSocietyActivity.RequestSocietySubscriber subscriber;

    @Override
    public final void run() {
        // getMessage can return null, which the string concatenation prints as "null".
        Log.d("retrofitCall", "onError: " + this.error.getMessage());
        this.subscriber.activity.tools.stopLoading();
        // The toast text comes from preferenceManager under the key "no_internet_connection",
        // whatever the actual error was.
        Tools.toast(this.subscriber.activity, this.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    public ShowErrorRunnable(RequestYourSocietyActivity.RequestSocietySubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
