/*
 * Handles completion of an OTP verification task. It stops loading first, then on success passes
 * the stored code to the activity's network call. On failure it shows a long snackbar on the
 * parent view.
 */
package com.velvotro.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.velvotro.R;

final class OtpVerifyCompleteListener implements OnCompleteListener {
    private final LoginActivity activity;
    private final String code;

    OtpVerifyCompleteListener(LoginActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity activity = this.activity;
        String code = this.code;

        activity.tools.stopLoading();
        if (task.isSuccessful()) {
            activity.callNetwork(code);
        } else {
            String errorMessage = "Something is wrong, we will fix it soon...";
            // Only an invalid-credentials exception gets the specific message; any other failure,
            // including a null exception, keeps the generic text.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                errorMessage = "Invalid code entered...";
            }
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.parent), errorMessage, Snackbar.LENGTH_LONG);
            // The action's listener does nothing by itself; tapping the action simply closes the
            // snackbar.
            snackbar.setAction("Dismiss", SnackbarDismissListener.INSTANCE);
            snackbar.show();
        }
    }
}
