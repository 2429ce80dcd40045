package com.velvotro.payment;

import rx.Subscriber;

/**
 * The proof upload's subscriber, under the name its split-out handlers (AlreadyPaymentDone*Runnable) use; the
 * activity's anonymous subclass holds the live callbacks.
 */
public abstract class ProofUploadSubscriber extends Subscriber {
    public final AlreadyPaymentDoneActivity activity;

    public ProofUploadSubscriber(AlreadyPaymentDoneActivity activity) {
        this.activity = activity;
    }
}
