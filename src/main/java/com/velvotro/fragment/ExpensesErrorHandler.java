package com.velvotro.fragment;

import android.app.Activity;

import java.util.Objects;

/**
 * Moves handling of an expenses load error onto the UI thread, where
 * ExpensesErrorRunnable handles it.
 */
public final class ExpensesErrorHandler implements Runnable {
    public final ExpensesSubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        // getActivity returns null once the fragment is detached; the handler is then
        // not posted.
        Activity activity = subscriber.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ExpensesErrorRunnable(subscriber, error));
    }

    public ExpensesErrorHandler(ExpensesSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
