/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The payment screen: the payment is cancelled at once. */
public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELLED, new Intent().putExtra("response", "{\"status\":\"cancelled\",\"txRef\":\""
                + getIntent().getStringExtra("txRef") + "\"}"));
        finish();
    }
}
