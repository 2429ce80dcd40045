/*
 * Handles taps on the attachment bottom menu by closing the sheet and then requesting the
 * permissions that the chosen item needs. Each request passes a handler nested in
 * FireChatAttachmentPermissionHandler, built around the same owner. Position 0 asks for camera and
 * storage, 1 for storage, 2 for coarse and fine location, and 3 for contacts. Any other position
 * only closes the sheet.
 */
package com.velvotro.fireChat;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;

public final class FireChatAttachmentMenuListener implements AttachmentPickFragment.BottomMenuInterface {
    public final FireChatAttachmentPermissionHandler owner;

    @Override
    public void click(int position) {
        // The sheet is dismissed before every branch, so it closes even when the position matches
        // no item; allowing state loss avoids an exception if the activity's state has already
        // been saved.
        this.owner.activity.bottomSheetDialog.dismissAllowingStateLoss();

        if (position == 0) {
            Permissions.check(this.owner.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.owner.activity.getString(R.string.camera_storege_per), null, new FireChatAttachmentPermissionHandler.CameraPermissionHandler(this.owner));
        } else if (position == 1) {
            Permissions.check(this.owner.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.owner.activity.getString(R.string.storege_per), null, new FireChatAttachmentPermissionHandler.StoragePermissionHandler(this.owner));
        } else if (position == 2) {
            Permissions.check(this.owner.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.owner.activity.getString(R.string.location_per), null, new FireChatAttachmentPermissionHandler.LocationPermissionHandler(this.owner));
        } else if (position == 3) {
            // Only this item and the location item skip storage permissions.
            Permissions.check(this.owner.activity, new String[]{"android.permission.READ_CONTACTS"}, this.owner.activity.getString(R.string.contact_per), null, new FireChatAttachmentPermissionHandler.ContactPermissionHandler(this.owner));
        }
    }

    public FireChatAttachmentMenuListener(FireChatAttachmentPermissionHandler owner) {
        this.owner = owner;
    }
}
