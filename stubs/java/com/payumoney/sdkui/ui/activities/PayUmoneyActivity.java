/*
 * Stand-in for the PayUMoney SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the payment flow answers that it was cancelled.
 */
package com.payumoney.sdkui.ui.activities;

import android.app.Activity;
import android.os.Bundle;

/** The payment screen: the payment is cancelled at once. */
public class PayUmoneyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
