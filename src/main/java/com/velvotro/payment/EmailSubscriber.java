/*
 * Handles the server reply to the setEmail request from the email dialog. Each callback is posted
 * to the UI thread because the request is observed on a new background thread. Only a success
 * status closes the dialog; every other outcome shows a toast and leaves the dialog open for
 * another try.
 */
package com.velvotro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

public class EmailSubscriber extends Subscriber<CommonResponse> {
    private final PaymentFetchDataActivity activity;
    private final Dialog dialog;
    private final EditText nameField;

    public EmailSubscriber(PaymentFetchDataActivity activity, Dialog dialog, EditText nameField) {
        this.activity = activity;
        this.dialog = dialog;
        this.nameField = nameField;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    @Override
    public void onNext(CommonResponse commonResponce) {
        activity.runOnUiThread(() -> {
            if (commonResponce == null) {
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("some_thing_went_wrong"), VariableBag.ERROR);
                return;
            }
            if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                activity.preferenceManager.setKeyValueString("email", nameField.getText().toString());
                // The stored address now passes the pay button's length and validity check, so
                // this click resumes the payment that opened the dialog.
                activity.paymentFetchDataActivityFBPay.performClick();
                dialog.dismiss();
            } else {
                Tools.toast(activity, commonResponce.getMessage(), VariableBag.ERROR);
            }
        });
    }
}
