/*
 * Applies the server's reply to a transaction record on the UI thread. It reads the activity, the
 * UPI flag and the transaction id from the subscriber that posted it. Loading always stops first.
 * On a success status, a UPI payment shows an info fragment, and any other payment closes the
 * screen at once with RESULT_OK. Any other status, or a null reply, shows a non-cancelable alert
 * whose OK button finishes the screen.
 */
package com.velvotro.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.facility.FacilityConnector;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.VariableBag;

public class TransactionResultRunnable implements Runnable {
    /**
     * Public so that AlertOkListener and PaymentCancelListener can reach the activity through it.
     */
    public final TransactionSubscriber subscriber;
    private final CommonResponse commonResponce;

    public TransactionResultRunnable(TransactionSubscriber subscriber, CommonResponse commonResponce) {
        this.subscriber = subscriber;
        this.commonResponce = commonResponce;
    }

    @Override
    public void run() {

        Gson gson = new Gson();
        gson.toJson(commonResponce);
        subscriber.activity.tools.stopLoading();
        if (commonResponce != null && commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // A non-empty event id sets the isEventPayment preference flag; null and empty ids
            // leave the flag unchanged.
            if (subscriber.activity.paymentPayload.getEventId() != null && subscriber.activity.paymentPayload.getEventId().length() > 0) {
                subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            if (subscriber.isUPI) {
                PaymentInfoFragment payInfo = new PaymentInfoFragment(subscriber.activity.paymentPayload, String.valueOf(subscriber.activity.payableAmount), subscriber.txnId, subscriber.isUPI ? "https://www.payment-portal.example/img/upi.png" : "https://www.payment-portal.example/img/wallet.png", "success", "UPI");
                payInfo.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                // The activity stays open until the fragment reports a cancel through this
                // listener.
                payInfo.setUp(new PaymentCancelListener(this));
            } else {
                Intent intent = new Intent();
                subscriber.activity.setResult(Activity.RESULT_OK, intent);
                if (subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                subscriber.activity.finish();
            }

        } else {
            // Without a reply, the alert falls back to the message under key
            // something_went_wrong_please_try_again_later. setCancelable(false) leaves OK as the
            // only way out.
            new AlertDialog.Builder(subscriber.activity)
                    .setTitle("Payment Alert")
                    .setMessage(commonResponce != null ? commonResponce.getMessage() : subscriber.activity.preferenceManager.getJSONKeyStringObject("something_went_wrong_please_try_again_later"))
                    .setCancelable(false)
                    .setPositiveButton("ok", new AlertOkListener(this))
                    .show();
        }

    }
}
