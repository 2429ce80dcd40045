/*
 * Handles cancellation of the payment info dialog shown by the fetch-data activity. It reports
 * RESULT_OK with an empty intent before finishing. For facility payments it also sets the facility
 * connector's state to true, and it finishes the shared facility details screen if that screen has
 * not been destroyed.
 */
package com.velvotro.payment;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.facility.FacilityConnector;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.VariableBag;

final class PaymentFetchDataCancelDialogListener implements PaymentInfoFragment.CancelFragmentDialog {

    private final PaymentFetchDataActivity hostActivity;

    PaymentFetchDataCancelDialogListener(final PaymentFetchDataActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onCancel() {
        hostActivity.setResult(Activity.RESULT_OK, new Intent());
        if (hostActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                Delegate.facilityDetails.finish();
            }
        }
        hostActivity.finish();
    }

}
