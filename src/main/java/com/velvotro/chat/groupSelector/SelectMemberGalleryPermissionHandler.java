/*
 * Second step of the gallery path: once read storage is granted, it requests storage read and
 * write permissions and hands over to GalleryLaunchHandler, which reads this object's
 * package-visible fields.
 */
package com.velvotro.chat.groupSelector;

import android.Manifest;
import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

class SelectMemberGalleryPermissionHandler extends PermissionHandler {

    final SelectMemberActivity selectActivity;
    /**
     * The Camera/Gallery chooser, which the next handler dismisses.
     */
    final DialogInterface dialog;

            SelectMemberGalleryPermissionHandler(SelectMemberActivity selectActivity, DialogInterface dialog) {
        this.selectActivity = selectActivity;
        this.dialog = dialog;
    }


    @Override
    public void onGranted() {
        Permissions.check(selectActivity, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, selectActivity.getString(R.string.storege_per),
                null, new GalleryLaunchHandler(this));
    }
}
