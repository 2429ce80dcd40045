/*
 * Confirm action of the delete dialog for one emergency number: it dismisses the dialog and asks
 * the fragment to delete that number by its emergency contact id.
 */
package com.velvotro.fragment;

import com.velvotro.networkResponce.EmergencyNumber;
import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

public final class EmergencyNumberDeleteDialogListener implements FincasysDialog.FincasysDialogListener {
    public final EmergencyNumberRowClickListener listener;
    public final EmergencyNumber number;

    @Override
    public final void onClick(FincasysDialog dialog) {
        Objects.requireNonNull(listener);
        // The dialog is dismissed before deleteEmergencyNumber runs, so it closes even if that
        // call throws.
        dialog.dismiss();
        listener.fragment.deleteEmergencyNumber(number.getEmergencyContactId());
    }

    public EmergencyNumberDeleteDialogListener(EmergencyNumberRowClickListener listener, EmergencyNumber number) {
        this.listener = listener;
        this.number = number;
    }
}
