package com.velvotro.bill;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * Once the camera may be used: closes the photo dialog and opens the camera for one photo of the meter.
 */
public final class MeterPhotoPermissionHandler extends PermissionHandler {
    public final CalculateBillUnitActivity activity;
    public final DialogInterface dialog;

    public MeterPhotoPermissionHandler(CalculateBillUnitActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        Intent i = new Intent(activity, ClickImageActivity.class);
        i.putExtra("picCount", 1);
        i.putExtra("isGallery", false);
        activity.waitResultForPhoto.launch(i);
    }
}
