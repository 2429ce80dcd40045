package com.velvotro.chat;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * Camera step: clears the pending paths, then asks ClickImageActivity for one photo; the path
 * comes back through waitResultForPhoto.
 */
public class ChatViewGroupActivity$7$1$1 extends PermissionHandler {
    public final ChatViewGroupActivity$7$1 parent;

    public ChatViewGroupActivity$7$1$1(ChatViewGroupActivity$7$1 ChatViewGroupActivity7_1) {
        this.parent = ChatViewGroupActivity7_1;
    }

    public void onGranted() {
        this.parent.callback.activity.filePathstemp.clear();
        Intent intent = new Intent(this.parent.callback.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        this.parent.callback.activity.waitResultForPhoto.launch(intent);
    }
}
