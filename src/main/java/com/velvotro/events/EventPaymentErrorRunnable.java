/*
 * Handles a failed payment request by stopping the activity's loading indicator, logging the error
 * message and toasting it with the VariableBag.ERROR style.
 */
package com.velvotro.events;

import android.util.Log;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class EventPaymentErrorRunnable implements Runnable {
    public final EventPaymentActivity.PaymentSubscriber subscriber;
    public final Throwable error;

    public EventPaymentErrorRunnable(EventPaymentActivity.PaymentSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.error = throwable;
    }

    @Override
    public final void run() {
        // Loading stops first, so the indicator does not stay up after a failure.
        this.subscriber.activity.tools.stopLoading();
        Log.e("retrofitCall", "onError: " + this.error.getMessage());
        Tools.toast(this.subscriber.activity, this.error.getMessage(), VariableBag.ERROR);
    }
}
