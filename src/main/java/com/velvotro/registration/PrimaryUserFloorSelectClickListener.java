/*
 * Confirms the pending floor choice on click. It looks up the floor at the owner's TempPosition,
 * stores that floor's id in floorId, closes the dialog, and shows TempcountryName in
 * tv_area_value.
 */
package com.velvotro.registration;

import android.app.Dialog;
import android.view.View;

import com.velvotro.networkResponce.FloorUnitResponse;

import java.util.List;

public final class PrimaryUserFloorSelectClickListener implements View.OnClickListener {
    public final PrimaryUserRegistrationActivity owner;
    public final List floorList;
    public final Dialog dialogToDismiss;

    public PrimaryUserFloorSelectClickListener(PrimaryUserRegistrationActivity owner, List floorList, Dialog dialogToDismiss) {
        this.owner = owner;
        this.floorList = floorList;
        this.dialogToDismiss = dialogToDismiss;
    }

    @Override
    public final void onClick(View view) {
        PrimaryUserRegistrationActivity activity = this.owner;
        List floorList = this.floorList;
        Dialog dialog = this.dialogToDismiss;
        // TempPosition must be a valid index into floorList, otherwise get throws
        // IndexOutOfBoundsException.
        activity.floorId = ((FloorUnitResponse.Floor) floorList.get(activity.TempPosition)).getFloorId();
        dialog.dismiss();
        activity.tv_area_value.setText(String.valueOf(activity.TempcountryName));
    }
}
