/*
 * Handles a granted storage permission from the edit screen's image menu. It closes the menu
 * dialog, empties the activity's pending photo paths, and launches ClickImageActivity for one
 * picture with isGallery set to true. The result comes back through the activity's
 * waitResultForPhoto callback.
 */
package com.velvotro.loastandfound;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

class EditGalleryPermissionHandler extends PermissionHandler {

    private final EditLostAndFoundActivity activity;
    private final DialogInterface dialog;

    public EditGalleryPermissionHandler(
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
        intent.putExtra("isGallery", true);
        activity.waitResultForPhoto.launch(intent,null);
    }
}
