/*
 * Second instance of the close-on-success rule: the host finishes only when the returned code
 * equals RESULT_OK.
 */
package com.velvotro.payment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

final class PaymentFetchDataCloseOnOkCallbackSecond implements ActivityResultCallback {

    private final PaymentFetchDataActivity hostActivity;

    PaymentFetchDataCloseOnOkCallbackSecond(final PaymentFetchDataActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onActivityResult(final Object object) {
        // The raw callback type makes this cast unchecked. A contract whose output is not an
        // ActivityResult would throw ClassCastException here.
        ActivityResult result = (ActivityResult) object;
        if (result.getResultCode() == Activity.RESULT_OK){
            hostActivity.finish();
        }
    }

}
