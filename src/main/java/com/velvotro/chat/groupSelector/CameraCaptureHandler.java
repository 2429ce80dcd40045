/*
 * Final step of the camera chain: once storage access is granted, it closes the photo-source
 * dialog, empties the pending path list and opens ClickImageActivity for one camera shot, whose
 * result reaches onPhotoTaken.
 */
package com.velvotro.chat.groupSelector;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class CameraCaptureHandler extends PermissionHandler {
    public final CameraPermissionHandler outer;
    public CameraCaptureHandler(final CameraPermissionHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onGranted() {
        outer.dialog.dismiss();
        outer.activity.filePathstemp.clear();
        Intent it = new Intent(outer.activity, ClickImageActivity.class);
        it.putExtra("picCount", 1);
        it.putExtra("isGallery", false);
        outer.activity.waitResultForPhoto.launch(it,null);
    }
}
