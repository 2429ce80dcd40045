package com.velvotro.payment;

import android.app.Dialog;
import android.widget.EditText;

/**
 * The email request's subscriber (EmailSubscriber) under the name its split-out handlers use.
 */
public class PaymentFetchDataActivity$10 extends EmailSubscriber {
    public final PaymentFetchDataActivity activity;

    public PaymentFetchDataActivity$10(PaymentFetchDataActivity activity, Dialog dialog, EditText emailField) {
        super(activity, dialog, emailField);
        this.activity = activity;
    }
}
