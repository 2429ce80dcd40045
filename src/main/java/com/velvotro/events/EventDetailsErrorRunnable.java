/*
 * Handles a failed event-details request: sets the activity's isNewIntent flag, toasts the
 * no_internet_connection text from the preference manager and logs the error message.
 */
package com.velvotro.events;

import android.util.Log;

import com.velvotro.utils.Tools;

public final class EventDetailsErrorRunnable implements Runnable {
    public final EventDetailsActivity.EventDetailsSubscriber subscriber;
    public final Throwable error;

    public EventDetailsErrorRunnable(EventDetailsActivity.EventDetailsSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.error = throwable;
    }

    @Override
    public final void run() {
        // The success path sets the same flag, so it ends true whether the request succeeds or
        // fails.
        this.subscriber.activity.isNewIntent = true;
        Tools.toast(this.subscriber.activity, "" + this.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Log.e("error", "onError: " + this.error.getMessage());
    }
}
