/*
 * Confirm handler for deleting an emergency number. It dismisses the dialog, then hands the number
 * captured at construction to the fragment's deleteEmergencyNumber.
 */
package com.velvotro.NewProfile;

import com.velvotro.utils.FincasysDialog;

public final class NewProfileEmergencyDeleteListener implements FincasysDialog.FincasysDialogListener {
    public final NewProfileEmergencyClickListener owner;
    public final String emergencyNumber;

    @Override
    public final void onClick(FincasysDialog dialog) {
        // The dialog is closed before the delete starts.
        dialog.dismiss();
        this.owner.fragment.deleteEmergencyNumber(this.emergencyNumber);
    }

    public NewProfileEmergencyDeleteListener(NewProfileEmergencyClickListener owner, String emergencyNumber) {
        super();
        this.owner = owner;
        this.emergencyNumber = emergencyNumber;
    }
}
