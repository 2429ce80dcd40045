package com.velvotro.finBook;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

/**
 * The photo choice's camera permission on the customer screen, under the name
 * KhataBookDetailPhotoChoiceListener uses: camera granted, storage is asked as well, and the
 * picker opens only when both are granted.
 */
public class KhataBookDetailCameraPermissionHandler extends PermissionHandler {
    private final KhataBookDetailActivity activity;
    private final DialogInterface dialog;

    public KhataBookDetailCameraPermissionHandler(KhataBookDetailActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        // camera granted, storage is needed as well
        Permissions.check(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                dialog.dismiss();
                Intent i = new Intent(activity, ClickImageActivity.class);
                // Asks for only the remaining slots: with 1 image held, picCount
                // is 3.
                i.putExtra("picCount", 4 - activity.filePathstemp.size());
                i.putExtra("isGallery", false);
                activity.waitResultForPhoto.launch(i, null);
            }
        });
    }
}
