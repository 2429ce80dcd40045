/*
 * Handles a pick from the attachment bottom sheet by closing the sheet and then asking for the
 * permissions that pick needs. The matching handler, built on the shared owner, goes along as the
 * callback. Indices 0 to 4 are camera, gallery, file, location and contacts, and any other index
 * only closes the sheet.
 */
package com.velvotro.chat;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class ChatViewGroupAttachmentMenuListener implements BottomSheetMenuPickFragment.BottomMenuInterface {
    public final ChatViewGroupAttachmentPermissionHandler owner;

    @Override
    public final void click(int i) {
        // dismissAllowingStateLoss avoids an exception if the click lands after the activity has
        // saved its state.
        owner.activity.bottomSheetDialog.dismissAllowingStateLoss();
        if (i == 0) {
            ChatViewGroupActivity activity = owner.activity;
            // Camera permission is asked for alone here; ChatViewGroupCameraPermissionHandler asks
            // for storage next.
            Permissions.check(activity, "android.permission.CAMERA", activity.getString(R.string.camera_per), new ChatViewGroupCameraPermissionHandler(owner));
        } else if (i == 1) {
            ChatViewGroupActivity activity = owner.activity;
            // Gallery needs camera plus both storage permissions in a single request.
            Permissions.check(activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per), null, new ChatViewGroupGalleryPermissionHandler(owner));
        } else if (i == 2) {
            ChatViewGroupActivity activity = owner.activity;
            Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.storege_per), null, new ChatViewGroupFilePermissionHandler(owner));
        } else if (i == 3) {
            ChatViewGroupActivity activity = owner.activity;
            Permissions.check(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, activity.getString(R.string.location_per), null, new ChatViewGroupLocationPermissionHandler(owner));
        } else if (i == 4) {
            ChatViewGroupActivity activity = owner.activity;
            Permissions.check(activity, new String[]{"android.permission.READ_CONTACTS"}, activity.getString(R.string.contact_per), null, new ChatViewGroupContactPermissionHandler(owner));
        }
    }

    public ChatViewGroupAttachmentMenuListener(ChatViewGroupAttachmentPermissionHandler owner) {
        this.owner = owner;
    }
}
