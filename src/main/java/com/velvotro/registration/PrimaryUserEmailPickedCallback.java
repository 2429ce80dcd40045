package com.velvotro.registration;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the account chosen in the email picker. Only RESULT_OK with data fills the email
 * field, and the value is read from the "authAccount" extra.
 */
public final class PrimaryUserEmailPickedCallback implements ActivityResultCallback {
    public final PrimaryUserRegistrationActivity owner;

    public PrimaryUserEmailPickedCallback(PrimaryUserRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        PrimaryUserRegistrationActivity activity = this.owner;
        ActivityResult result = (ActivityResult) resultObject;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            String account = data != null ? data.getStringExtra("authAccount") : null;
            activity.isEmailPikOpen = true;
            activity.registrationActivityEt_email.setText("" + account);
            // Puts the caret at the end of the inserted text.
            activity.registrationActivityEt_email.setSelection(activity.registrationActivityEt_email.length());
        }

    }
}
