/*
 * A dialog listener that dismisses the dialog it was built with, not the one passed to onClick,
 * when its callback fires.
 */
package com.velvotro.events;

import com.velvotro.utils.FincasysDialog;

public final class MyBookedEventDismissListener implements FincasysDialog.FincasysDialogListener {
    public final FincasysDialog dialog;

    public MyBookedEventDismissListener(FincasysDialog fincasysDialog) {
        this.dialog = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog clickedDialog) {
        this.dialog.dismiss();
    }
}
