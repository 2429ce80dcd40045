/*
 * Runnable holding a failed call's Throwable. When run, it hides the activity's loader and logs
 * the message under tag "error", and changes nothing else on screen.
 */
package com.velvotro.activity;

import android.util.Log;

/**
 * Delete-all failed: the loader stops, the list stays.
 */
public final class CommentErrorAction implements Runnable {
    public final CommentSubscriber subscriber;
    public final Throwable error;

    public CommentErrorAction(CommentSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public void run() {
        subscriber.activity.tools.stopLoading();
        // A Throwable with no message logs as "onError: null".
        Log.i("error", "onError: " + error.getMessage());
    }
}
