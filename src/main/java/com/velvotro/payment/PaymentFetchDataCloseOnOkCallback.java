/*
 * Result callback for an activity launched from the fetch-data screen. It casts the raw result to
 * ActivityResult and finishes the host only on RESULT_OK. Any other code, such as RESULT_CANCELED
 * from a back press, leaves the screen open.
 */
package com.velvotro.payment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

final class PaymentFetchDataCloseOnOkCallback implements ActivityResultCallback {

    private final PaymentFetchDataActivity hostActivity;

    PaymentFetchDataCloseOnOkCallback(final PaymentFetchDataActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onActivityResult(final Object object) {
        ActivityResult result = (ActivityResult) object;
        if (result.getResultCode() == Activity.RESULT_OK){
            hostActivity.finish();
        }
    }

}
