/*
 * Applies the email-update response on whatever thread runs it. When the status matches the
 * success code, ignoring case, it dismisses the email dialog, hides the keyboard and stores the
 * field's text under the "email" preference key. Otherwise it toasts an error built from the
 * response message and leaves the dialog open for editing.
 */
package com.velvotro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class PaymentFetchDataEmailResponseRunnable implements Runnable {

    private final EmailUpdateSubscriber subscriber;

    private final CommonResponse commonResponse;

    private final Dialog dialogBox;

    private final EditText emailField;

    PaymentFetchDataEmailResponseRunnable(final EmailUpdateSubscriber subscriber, final CommonResponse commonResponse, final Dialog dialogBox, final EditText emailField) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
        this.dialogBox = dialogBox;
        this.emailField = emailField;
    }

    public final void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String jsonObject = gson.toJson(commonResponse);
        // getStatus must not return null here, or equalsIgnoreCase throws a NullPointerException.
        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            dialogBox.dismiss();
            Tools.hideSoftKeyboard(subscriber.activity);
            subscriber.activity.preferenceManager.setKeyValueString("email", emailField.getText().toString());
        } else {
            Tools.toast(subscriber.activity, GeneratedOutlineSupport.buildWithMessage(commonResponse, GeneratedOutlineSupport.newBuilder("")), VariableBag.ERROR);
        }
    }

}
