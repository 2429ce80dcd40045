/*
 * Handles confirmation of a delete by closing the dialog that raised the click and then calling
 * callDelete on the activity held by the wrapped click listener.
 */
package com.velvotro.finBook;

import com.velvotro.utils.FincasysDialog;

public final class KhataBookTransectionDeleteListener implements FincasysDialog.FincasysDialogListener {
    public final KhataBookTransectionDeleteClickListener listener;

    public KhataBookTransectionDeleteListener(KhataBookTransectionDeleteClickListener khataBookTransectionDeleteClickListener) {
        this.listener = khataBookTransectionDeleteClickListener;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // The dialog passed to this callback is the one dismissed here, and it closes before the
        // delete starts.
        fincasysDialog.dismiss();
        this.listener.activity.callDelete();
    }
}
