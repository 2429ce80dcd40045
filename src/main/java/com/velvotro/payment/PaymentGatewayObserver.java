package com.velvotro.payment;

import com.velvotro.networkResponce.PaymentGatewayResponse;

import rx.Observer;

/**
 * The payment gateways' observer, under the name its split-out handlers use; the activity's anonymous subclass holds
 * the live callbacks.
 */
public abstract class PaymentGatewayObserver implements Observer<PaymentGatewayResponse> {
    public final PaymentFetchDataActivity activity;

    public PaymentGatewayObserver(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
