/*
 * Last step of the camera pick, which runs after storage access is granted. It clears
 * filePathstemp so that earlier picks do not mix in, then starts ClickImageActivity with picCount
 * 1 and isGallery false. The result returns through the activity's waitResultForPhoto launcher.
 */
package com.velvotro.chat;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class ChatViewGroupCameraLaunchHandler extends PermissionHandler {
    public final ChatViewGroupCameraPermissionHandler parent;

    public ChatViewGroupCameraLaunchHandler(ChatViewGroupCameraPermissionHandler parent) {
        this.parent = parent;
    }

    public void onGranted() {
        this.parent.callback.activity.filePathstemp.clear();
        Intent intent = new Intent(this.parent.callback.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        this.parent.callback.activity.waitResultForPhoto.launch(intent);
    }
}
