package com.velvotro.payment;

import com.velvotro.networkResponce.PaymentGatewayResponse;

import rx.Observer;

/**
 * The payment gateways' observer, under the name its split-out handlers use; the activity's anonymous subclass holds
 * the live callbacks.
 */
public abstract class PaymentFetchDataActivity$2 implements Observer<PaymentGatewayResponse> {
    public final PaymentFetchDataActivity activity;

    public PaymentFetchDataActivity$2(PaymentFetchDataActivity activity) {
        this.activity = activity;
    }
}
