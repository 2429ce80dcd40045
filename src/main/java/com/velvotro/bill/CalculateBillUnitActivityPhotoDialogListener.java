/*
 * Reacts to a choice in the photo options dialog by comparing the picked item's text with
 * localized labels. The "take_photo" text starts a permission check for camera, read-storage and
 * write-storage access, whose outcome goes to MeterPhotoPermissionHandler. The "cancel" text
 * dismisses the dialog, and any other item does nothing.
 */
package com.velvotro.bill;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class CalculateBillUnitActivityPhotoDialogListener implements DialogInterface.OnClickListener {
    public final CalculateBillUnitActivity activity;
    public final CharSequence[] sequences;

    public CalculateBillUnitActivityPhotoDialogListener(CalculateBillUnitActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Matching is by displayed text, so the sequences array must be built from the same
        // preferenceManager lookups; otherwise neither branch runs. An index outside the array
        // would throw.
        if (this.sequences[which].equals(this.activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Camera and both storage permissions are requested together. The dialog is passed on
            // to MeterPhotoPermissionHandler.
            Permissions.check(this.activity,
                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"},
                    this.activity.getString(R.string.camera_storege_per), null,
                    new MeterPhotoPermissionHandler(this.activity, dialog));
        } else if (this.sequences[which].equals(this.activity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }
}
