/*
 * Ends the payment flow when the info fragment shown after a recorded UPI payment is cancelled. It
 * returns RESULT_OK with an empty intent and finishes the payment activity.
 */
package com.velvotro.payment;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.facility.FacilityConnector;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.VariableBag;

public class PaymentCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    private final TransactionResultRunnable resultRunnable;

    public PaymentCancelListener(TransactionResultRunnable resultRunnable) {
        this.resultRunnable = resultRunnable;
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent();
        resultRunnable.subscriber.activity.setResult(Activity.RESULT_OK, intent);
        // Facility payments also flip the FacilityConnector state and close the facility details
        // screen, which is skipped when that screen is unset or already destroyed.
        if (resultRunnable.subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                Delegate.facilityDetails.finish();
            }
        }
        resultRunnable.subscriber.activity.finish();
    }
}
