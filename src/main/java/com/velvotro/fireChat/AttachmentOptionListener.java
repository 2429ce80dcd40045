/*
 * Maps an attachment menu position to a permission check: 0 is camera with storage, 1 is storage
 * for files, 2 is coarse and fine location, 3 is contacts. Each check gets a rationale string and
 * a handler that holds this listener, and each handler reaches the chat activity through its
 * public field.
 */
package com.velvotro.fireChat;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.fireChat.fragment.AttachmentPickFragment;

/**
 * The attachment menu of a one-to-one chat: picture, document, location or contact, each after its permissions
 * (the handlers that take this listener do the picking for the chat screen).
 */
public final class AttachmentOptionListener implements AttachmentPickFragment.BottomMenuInterface {
    public final FireChatViewActivity activity;

    public AttachmentOptionListener(FireChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void click(int position) {
        // The bottom sheet closes first, allowing state loss, so dismissal does not fail if the
        // activity's state is already saved.
        activity.bottomSheetDialog.dismissAllowingStateLoss();
        // Any position outside 0 to 3 only closes the sheet.
        if (position == 0) {
            Permissions.check(activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per), null, new AttachmentCameraPermissionHandler(this));
        } else if (position == 1) {
            Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.storege_per), null, new FilePermissionHandler(this));
        } else if (position == 2) {
            Permissions.check(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, activity.getString(R.string.location_per), null, new PlacePermissionHandler(this));
        } else if (position == 3) {
            Permissions.check(activity, new String[]{"android.permission.READ_CONTACTS"}, activity.getString(R.string.contact_per), null, new ContactPermissionHandler(this));
        }
    }
}
