/*
 * Handles the result of an activity launched from the fetch-data screen. On RESULT_OK the host
 * finishes. On any other code it shows the payment info fragment in its "failed" state, using the
 * wallet-adjusted amount when the payload uses the wallet balance. The fragment's cancel action is
 * wired to PaymentFetchDataCancelDialogListener, which closes the screen.
 */
package com.velvotro.payment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

final class PaymentFetchDataRetryResultCallback implements ActivityResultCallback {

    private final PaymentFetchDataActivity hostActivity;

    PaymentFetchDataRetryResultCallback(final PaymentFetchDataActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onActivityResult(final Object object) {
        ActivityResult result = (ActivityResult)object;
        if (result.getResultCode() == Activity.RESULT_OK){
            hostActivity.finish();
        }
        else{
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(hostActivity.paymentPayload, hostActivity.paymentPayload.isUseWalletBalance() ? hostActivity.payCurrentGateway.getTransactionAmountUsingWallet() : hostActivity.payCurrentGateway.getTransactionAmount(), "", hostActivity.payCurrentGateway.getPaymentGetwayLogo(), "failed", hostActivity.payCurrentGateway.getPaymentGetwayName());
            paymentInfoFragment.show(hostActivity.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(new PaymentFetchDataCancelDialogListener(hostActivity));
        }
    }

}
