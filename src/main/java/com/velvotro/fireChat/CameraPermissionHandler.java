/*
 * Once camera permission is granted, closes the owner's dialog, empties the group activity's
 * pending file list and opens ClickImageActivity for a single camera shot through the activity's
 * photo result launcher.
 */
package com.velvotro.fireChat;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

class CameraPermissionHandler extends PermissionHandler {
    private final StoragePermissionHandler owner;

    CameraPermissionHandler(StoragePermissionHandler owner) {
        this.owner = owner;

    }

    @Override
    public void onGranted() {
        owner.dialog.dismiss();
        // A null list is skipped here instead of throwing.
        if (owner.groupActivity.filePathstemp != null) {
            owner.groupActivity.filePathstemp.clear();
        }
        Intent intent = new Intent(owner.groupActivity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        // The result goes to waitResultForPhoto's registered callback, not to onActivityResult.
        owner.groupActivity.waitResultForPhoto.launch(intent, null);
    }

}
