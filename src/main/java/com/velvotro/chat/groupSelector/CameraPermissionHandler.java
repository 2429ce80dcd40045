/*
 * First step of the camera chain. It is created when the camera option is tapped in the group icon
 * dialog and handed to Permissions.check for the camera permission.
 */
package com.velvotro.chat.groupSelector;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

public class CameraPermissionHandler extends PermissionHandler {
    public final ChatGroupDetailsActivity activity;
    public final DialogInterface dialog;

    public CameraPermissionHandler(final ChatGroupDetailsActivity activity, final DialogInterface dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }

    @Override
    public void onGranted() {
        // Next it asks for read and write storage, passing itself on so CameraCaptureHandler can
        // reach the activity and close the dialog.
        Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per),
                null, new CameraCaptureHandler(this));
    }
}
