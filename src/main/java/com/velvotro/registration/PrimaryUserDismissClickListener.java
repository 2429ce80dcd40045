/*
 * A click listener whose only action is to dismiss the dialog passed to its constructor; the
 * clicked view is ignored.
 */
package com.velvotro.registration;

import android.app.Dialog;
import android.view.View;

public final class PrimaryUserDismissClickListener implements View.OnClickListener {
    public final Dialog dialogToDismiss;

    public PrimaryUserDismissClickListener(Dialog dialogToDismiss) {
        this.dialogToDismiss = dialogToDismiss;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialogToDismiss;
        dialog.dismiss();
    }
}
