/*
 * Permission callback for the gallery option of the group icon picker. Once storage access is
 * granted, it closes the choice dialog, empties the activity's pending photo paths and opens
 * ClickImageActivity in gallery mode for a single picture.
 */
package com.velvotro.fireChat;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

class GalleryPermissionHandler extends PermissionHandler {
    final DialogInterface dialog;
    final GroupProfileActivity groupActivity;

    GalleryPermissionHandler(GroupProfileActivity groupActivity, DialogInterface dialog) {
        this.groupActivity = groupActivity;

        this.dialog = dialog;

    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        if (groupActivity.filePathstemp != null) {
            groupActivity.filePathstemp.clear();
        }
        Intent intent = new Intent(groupActivity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        // The picked path comes back through the activity's registered callback, which stores it
        // and sets flgPic.
        groupActivity.waitResultForPhoto.launch(intent, null);
    }

}
