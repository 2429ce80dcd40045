package com.velvotro.payment;

import rx.Subscriber;

/**
 * The proof upload's subscriber, under the name its split-out handlers (AlreadyPaymentDone*Runnable) use; the
 * activity's anonymous subclass holds the live callbacks.
 */
public abstract class AlreadyPaymentDoneActivity$9 extends Subscriber {
    public final AlreadyPaymentDoneActivity activity;

    public AlreadyPaymentDoneActivity$9(AlreadyPaymentDoneActivity activity) {
        this.activity = activity;
    }
}
