/*
 * Runnable that ends a failed delete-all request: it hides the loading indicator that the delete
 * dialog showed, then logs "onError: " plus the error message under the tag "error".
 */
package com.velvotro.activity;

import android.util.Log;

public final class DeleteAllErrorRunnable implements Runnable {
    public final DeleteAllSubscriber observer;
    public final Throwable error;

    public DeleteAllErrorRunnable(DeleteAllSubscriber observer, Throwable error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void run() {
        observer.activity.tools.stopLoading();
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        String str = "error";
        // A null message is appended as the text "null" and does not throw.
        sb.append(error.getMessage());
        Log.i(str, sb.toString());
    }
}
