/*
 * Confirmation callback for a unit picked in the floor and unit list. When the dialog button is
 * pressed, it closes the dialog and passes the three captured strings and the unit to
 * setUpDataFamily on the host activity.
 */
package com.velvotro.registration;

import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.utils.FincasysDialog;

public final class RegistrationFilterUnitSelectedListener implements FincasysDialog.FincasysDialogListener {
    public final UnitGridClickListener owner;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final FloorUnitResponse.Unit selectedUnit;

    public RegistrationFilterUnitSelectedListener(UnitGridClickListener owner, String firstValue, String secondValue, String thirdValue, FloorUnitResponse.Unit selectedUnit) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.selectedUnit = selectedUnit;
    }

    @Override
    public final void onClick(FincasysDialog dialog) {
        UnitGridClickListener listener = this.owner;
        String firstValue = this.firstValue;
        String secondValue = this.secondValue;
        String thirdValue = this.thirdValue;
        FloorUnitResponse.Unit selectedUnit = this.selectedUnit;
        // The host activity must be a SelectBlockRegistrationActivity, or the cast below throws
        // ClassCastException; the dialog is dismissed before the activity updates.
        dialog.dismiss();
        ((SelectBlockRegistrationActivity) listener.subscriber.owner.getActivity()).setUpDataFamily(firstValue, secondValue, thirdValue, selectedUnit);
    }
}
