/*
 * Created when the gallery option is tapped in the group icon dialog and passed to
 * Permissions.check. It keeps the activity and that dialog so the later step can use both.
 */
package com.velvotro.chat.groupSelector;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

/**
 * First step of the gallery chain. It checks the storage read permission, then asks for storage.
 */
public class GalleryPermissionHandler extends PermissionHandler {
    public final ChatGroupDetailsActivity activity;
    public final DialogInterface dialog;



 public GalleryPermissionHandler(final ChatGroupDetailsActivity activity, final DialogInterface dialog) {
     this.activity = activity;
     this.dialog=dialog;
 }

    @Override
    public void onGranted() {
        // Hands itself to GalleryCaptureHandler, which reads the activity and dialog from these
        // fields to close the dialog and launch the picker.
        Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per),
                null, new GalleryCaptureHandler(this));
    }
}
