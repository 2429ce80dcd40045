/*
 * Submit handler for the email dialog. An address that Tools.isValidEmail accepts is sent through
 * the setEmail API call, along with the user, society and language ids from preferences. Invalid
 * input only shows an error toast. The subscriber gets the dialog and the field so that it can
 * close the one and save the other on success.
 */
package com.velvotro.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.schedulers.Schedulers;

final class PaymentFetchDataEmailSubmitListener implements View.OnClickListener {

    private final PaymentFetchDataActivity hostActivity;

    private final EditText emailField;

    private final Dialog dialogBox;

    PaymentFetchDataEmailSubmitListener(final PaymentFetchDataActivity hostActivity, final EditText emailField, final Dialog dialogBox) {

        this.hostActivity = hostActivity;
        this.emailField = emailField;
        this.dialogBox = dialogBox;
    }

    @Override
    public final void onClick(final View view) {

        if(Tools.isValidEmail(emailField.getText().toString())) {
            // The request runs on the io scheduler, and its result is delivered on a new thread
            // rather than the main thread.
            hostActivity.call.updateMyEmail("setEmail", hostActivity.preferenceManager.getRegisteredUserId(),
                    emailField.getText().toString(),
                    hostActivity.preferenceManager.getSocietyId(),
                    hostActivity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                    subscribe((new EmailUpdateSubscriber(hostActivity, dialogBox, emailField)));
        }
        else{
            Tools.toast(hostActivity,"Enter valid email address",VariableBag.ERROR);
        }
    }

}
