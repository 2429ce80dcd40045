package com.velvotro.fragment;

import android.app.Activity;

import java.util.Objects;

/**
 * Moves handling of an expenses load error onto the UI thread, where
 * ExpensesBalancesheetFragment$1$1 handles it.
 */
public final class ExpensesErrorHandler implements Runnable {
    public final ExpensesBalancesheetFragment$1 subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        ExpensesBalancesheetFragment$1 subscriber = this.subscriber;
        Throwable error = this.error;
        // getActivity returns null once the fragment is detached; the handler is then
        // not posted.
        Activity activity = subscriber.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ExpensesBalancesheetFragment$1$1(subscriber, error));
    }

    public ExpensesErrorHandler(ExpensesBalancesheetFragment$1 subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
