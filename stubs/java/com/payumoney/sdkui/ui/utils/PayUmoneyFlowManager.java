/*
 * Stand-in for the PayUMoney SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the payment flow answers that it was cancelled.
 */
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;

public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    /** Opens the payment screen for the parameters; it answers the activity with the outcome. */
    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity, int style, boolean overrideResultScreen) {
        Intent intent = new Intent(activity, PayUmoneyActivity.class);
        intent.putExtra("txnid", paymentParam.getParams().get("txnid"));
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
