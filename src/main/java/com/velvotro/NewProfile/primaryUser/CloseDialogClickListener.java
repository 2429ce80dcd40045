package com.velvotro.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog on click and touches nothing else.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
