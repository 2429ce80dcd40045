/*
 * Once gallery permission is granted, clears the pending paths and launches ClickImageActivity in
 * gallery mode, with picCount set to 4, through the activity's waitResultForGallery launcher.
 */
package com.velvotro.chat;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class ChatViewGroupGalleryPermissionHandler extends PermissionHandler {
    public final ChatViewGroupAttachmentPermissionHandler callback;

    public ChatViewGroupGalleryPermissionHandler(ChatViewGroupAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    public void onGranted() {
        this.callback.activity.filePathstemp.clear();
        Intent intent = new Intent(this.callback.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        this.callback.activity.waitResultForGallery.launch(intent);
    }
}
