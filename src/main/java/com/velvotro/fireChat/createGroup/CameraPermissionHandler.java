/*
 * Permission callback for the camera button in the group-icon picker: once the permission is
 * granted it closes the picker, empties the activity's filePathstemp list and starts
 * ClickImageActivity through the activity's waitResultForPhoto launcher, whose result callback
 * stores the new path.
 */
package com.velvotro.fireChat.createGroup;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class CameraPermissionHandler extends PermissionHandler {
    private final CreateGroupSelectMemberActivity activity;
    private final DialogInterface dialog;

    public CameraPermissionHandler(CreateGroupSelectMemberActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        if (activity.filePathstemp != null) {
            activity.filePathstemp.clear();
        }
        Intent intent = new Intent(activity, ClickImageActivity.class);
        // Asks for one picture with isGallery false, the only extra that differs from
        // GalleryPermissionHandler.
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        activity.waitResultForPhoto.launch(intent, null);
    }
}
