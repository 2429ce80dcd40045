package com.velvotro.payment;

import com.velvotro.networkResponce.PaymentGatewayResponse;

/**
 * The gateways' answer on the UI thread (GatewayResponseRunnable) under the name PaymentFetchDataWalletCheckedListener
 * uses.
 */
public class GatewayObserverResponseRunnable extends GatewayResponseRunnable {
    public final PaymentGatewayObserver parent;

    public GatewayObserverResponseRunnable(PaymentGatewayObserver parent, PaymentGatewayResponse paymentGatewayResponse) {
        super(parent.activity, paymentGatewayResponse);
        this.parent = parent;
    }
}
