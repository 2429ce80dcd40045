package com.velvotro.chat;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

/**
 * The camera option asks for storage permission once more before opening the camera; the other
 * options open their pickers directly.
 */
public class ChatViewGroupActivity$7$1 extends PermissionHandler {
    public final ChatViewGroupActivity$7 callback;

    public ChatViewGroupActivity$7$1(ChatViewGroupActivity$7 ChatViewGroupActivity7) {
        this.callback = ChatViewGroupActivity7;
    }

    public void onGranted() {
        Permissions.check(this.callback.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.callback.activity.getString(R.string.storege_per), null, new ChatViewGroupActivity$7$1$1(this));
    }
}
