/*
 * Handles failure of the task that detects an auto-filled OTP by showing a long toast on the login
 * screen; the exception is not read or logged.
 */
package com.velvotro.login;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

final class AutoFillFailureListener implements OnFailureListener {
    private final LoginActivity activity;

    AutoFillFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        LoginActivity loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        Toast.makeText(loginActivity, "Error to detect auto fill OTP", Toast.LENGTH_LONG).show();
    }
}
