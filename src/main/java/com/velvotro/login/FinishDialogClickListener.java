/*
 * Handles a dialog button by dismissing the dialog and then finishing the login activity, so the
 * press leaves the login screen; the button index is ignored.
 */
package com.velvotro.login;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Objects;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    FinishDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        dialogInterface.dismiss();
        activity.finish();
    }
}
