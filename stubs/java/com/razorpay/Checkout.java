/*
 * Stand-in for the Razorpay SDK (a billing service that can't be had): the called members only. No payment is ever
 * made: the checkout answers that the payment was cancelled.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int drawable) {
    }

    /** Opens the checkout for the order in options; the payment is cancelled, which the activity hears on its UI thread. */
    public void open(Activity activity, JSONObject options) {
        activity.runOnUiThread(() -> ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED,
                "Payment cancelled (" + options.optString("order_id") + ")", new PaymentData()));
    }
}
