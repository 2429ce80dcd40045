package com.velvotro.payment;

import com.velvotro.networkResponce.PaymentGatewayResponse;

/**
 * The gateways' answer on the UI thread (GatewayResponseRunnable) under the name PaymentFetchDataWalletCheckedListener
 * uses.
 */
public class PaymentFetchDataActivity$2$2 extends GatewayResponseRunnable {
    public final PaymentFetchDataActivity$2 parent;

    public PaymentFetchDataActivity$2$2(PaymentFetchDataActivity$2 parent, PaymentGatewayResponse paymentGatewayResponse) {
        super(parent.activity, paymentGatewayResponse);
        this.parent = parent;
    }
}
