/*
 * Handles a failed task by stopping the login screen's loading indicator, then showing the
 * exception's localized message as a short toast.
 */
package com.velvotro.login;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

final class ErrorToastListener implements OnFailureListener {
    private final LoginActivity activity;

    ErrorToastListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.tools.stopLoading();
        // Concatenating with an empty string makes a null message show as the text "null" instead
        // of passing null to the toast.
        Toast.makeText(activity, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
