package com.velvotro.addMoreSociety;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without copying any Temp selection into the activity.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
