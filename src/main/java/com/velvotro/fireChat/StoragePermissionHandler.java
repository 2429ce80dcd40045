/*
 * Permission callback for the camera option of the group icon picker. Once storage access is
 * granted, it runs a second check for the same storage permissions and passes itself to a
 * CameraPermissionHandler as that check's callback.
 */
package com.velvotro.fireChat;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

class StoragePermissionHandler extends PermissionHandler {
    /**
     * onGranted here does not use the chooser dialog; the dialog stays reachable through this
     * handler, which goes to the next step.
     */
    final DialogInterface dialog;
    final GroupProfileActivity groupActivity;

    StoragePermissionHandler(GroupProfileActivity groupActivity, DialogInterface dialog) {
        this.groupActivity = groupActivity;

        this.dialog = dialog;

    }

    @Override
    public void onGranted() {
        Activity activity1 = groupActivity;
        Permissions.check(activity1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity1.getString(R.string.storege_per),
                null, new CameraPermissionHandler(this));

    }

}
