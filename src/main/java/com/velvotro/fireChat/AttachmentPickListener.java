/*
 * Turns a choice in the attachment bottom menu into a runtime permission request. The bottom sheet
 * owned by the handler's activity is closed first. Then Permissions.check is called with the
 * permissions that option needs and a rationale string from resources. A matching callback nested
 * in AttachmentPermissionHandler is passed in as the last argument. All state is reached through
 * the single handler field: the activity, its bottom sheet and the handler used to build each
 * callback.
 */
package com.velvotro.fireChat;

import android.app.Activity;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.fireChat.FireChatGroupViewActivity.AttachmentPermissionHandler;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;

public final class AttachmentPickListener implements AttachmentPickFragment.BottomMenuInterface {
    public final AttachmentPermissionHandler permissionHandler;

    public AttachmentPickListener(AttachmentPermissionHandler attachmentPermissionHandler) {
        this.permissionHandler = attachmentPermissionHandler;
    }

    @Override
    public final void click(int i) {
        AttachmentPermissionHandler attachmentPermissionHandler = this.permissionHandler;
        // dismissAllowingStateLoss does not throw if the activity state is already saved. It runs
        // before the index check, so an unrecognised index still closes the sheet.
        attachmentPermissionHandler.activity.bottomSheetDialog.dismissAllowingStateLoss();
        // The indexes map as follows: 0 is camera plus both storage permissions, 1 is storage
        // only, 2 is coarse and fine location, and 3 is contacts. Any other value only dismisses
        // the sheet.
        if (i == 0) {
            Activity activity = attachmentPermissionHandler.activity;
            Permissions.check(activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per), null, new AttachmentPermissionHandler.CameraPermissionHandler(attachmentPermissionHandler));
        } else if (i == 1) {
            Activity activity2 = attachmentPermissionHandler.activity;
            Permissions.check(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity2.getString(R.string.storege_per), null, new AttachmentPermissionHandler.StoragePermissionHandler(attachmentPermissionHandler));
        } else if (i == 2) {
            Activity activity3 = attachmentPermissionHandler.activity;
            Permissions.check(activity3, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, activity3.getString(R.string.location_per), null, new AttachmentPermissionHandler.LocationPermissionHandler(attachmentPermissionHandler));
        } else if (i == 3) {
            Activity activity4 = attachmentPermissionHandler.activity;
            Permissions.check(activity4, new String[]{"android.permission.READ_CONTACTS"}, activity4.getString(R.string.contact_per), null, new AttachmentPermissionHandler.ContactPermissionHandler(attachmentPermissionHandler));
        }
    }
}
