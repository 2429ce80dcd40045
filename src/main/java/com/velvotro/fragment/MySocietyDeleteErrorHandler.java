/*
 * Handles a failed unit deregistration by logging the error message and stopping the fragment's
 * loader; no toast is shown.
 */
package com.velvotro.fragment;

import com.velvotro.utils.Tools;

import java.util.Objects;

public final class MySocietyDeleteErrorHandler implements Runnable {
    public final MySocietyUnitDeregisterSubscriber observer;
    public final Throwable error;

    @Override
    public final void run() {
        Objects.requireNonNull(observer);
        String message = error.getMessage();
        // An error whose message is null is logged by its description instead.
        if (message == null) message = String.valueOf(error);
        Tools.log("***Error - ", message);
        // Stopping the loader is the only UI change, so the list and the listener callback are
        // untouched on error.
        observer.listener.adapter.fragment.tools.stopLoading();
    }

    public MySocietyDeleteErrorHandler(MySocietyUnitDeregisterSubscriber observer, Throwable error) {
        this.observer = observer;
        this.error = error;
    }
}
