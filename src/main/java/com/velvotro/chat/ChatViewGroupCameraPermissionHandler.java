/*
 * Middle step of the camera pick: it asks for read and write storage with the storage rationale.
 * It passes ChatViewGroupCameraLaunchHandler as the callback and reaches the activity through its
 * attachment handler.
 */
package com.velvotro.chat;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

public class ChatViewGroupCameraPermissionHandler extends PermissionHandler {
    public final ChatViewGroupAttachmentPermissionHandler callback;

    public ChatViewGroupCameraPermissionHandler(ChatViewGroupAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    public void onGranted() {
        Permissions.check(this.callback.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.callback.activity.getString(R.string.storege_per), null, new ChatViewGroupCameraLaunchHandler(this));
    }
}
