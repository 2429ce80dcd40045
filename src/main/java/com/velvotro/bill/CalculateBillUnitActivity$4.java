package com.velvotro.bill;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * Once the camera may be used: closes the photo dialog and opens the camera for one photo of the meter.
 */
public final class CalculateBillUnitActivity$4 extends PermissionHandler {
    public final CalculateBillUnitActivity this$0;
    public final DialogInterface dialog;

    public CalculateBillUnitActivity$4(CalculateBillUnitActivity activity, DialogInterface dialog) {
        this.this$0 = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        Intent i = new Intent(this$0, ClickImageActivity.class);
        i.putExtra("picCount", 1);
        i.putExtra("isGallery", false);
        this$0.waitResultForPhoto.launch(i);
    }
}
