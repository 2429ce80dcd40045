/*
 * Handles a granted camera permission from the edit screen's image menu. It closes that menu
 * dialog, empties the activity's pending photo paths, and launches ClickImageActivity for one
 * camera picture (isGallery false). The activity's waitResultForPhoto callback receives the
 * result.
 */
package com.velvotro.loastandfound;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

class CameraPermissionHandler extends PermissionHandler {

    private final EditLostAndFoundActivity activity;
    private final DialogInterface dialog;

    public CameraPermissionHandler(
            EditLostAndFoundActivity activity,
            DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        activity.filePathstemp.clear();
        Intent intent = new Intent(activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        activity.waitResultForPhoto.launch(intent,null);
    }
}
