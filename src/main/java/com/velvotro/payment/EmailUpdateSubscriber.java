package com.velvotro.payment;

import android.app.Dialog;
import android.widget.EditText;

/**
 * The email request's subscriber (EmailSubscriber) under the name its split-out handlers use.
 */
public class EmailUpdateSubscriber extends EmailSubscriber {
    public final PaymentFetchDataActivity activity;

    public EmailUpdateSubscriber(PaymentFetchDataActivity activity, Dialog dialog, EditText emailField) {
        super(activity, dialog, emailField);
        this.activity = activity;
    }
}
