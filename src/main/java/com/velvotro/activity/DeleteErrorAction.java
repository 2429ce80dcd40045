/*
 * Runnable for a failed single-notification delete that only hides the loader and logs the error,
 * so the row stays in the adapter.
 */
package com.velvotro.activity;

import android.util.Log;

/**
 * Deleting one notification failed: the loader stops, the row stays.
 */
public final class DeleteErrorAction implements Runnable {
    public final DeleteResponseSubscriber subscriber;
    public final Throwable error;

    public DeleteErrorAction(DeleteResponseSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public void run() {
        // The activity is reached through the subscriber's item listener and then that listener's
        // response subscriber.
        subscriber.itemListener.responseSubscriber.activity.tools.stopLoading();
        Log.i("error", "onError: " + error.getMessage());
    }
}
