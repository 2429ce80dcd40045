/*
 * On camera permission grant from the chat attachment menu, opens ClickImageActivity in camera
 * mode. The result returns through the chat screen's waitResultForGallery launcher.
 */
package com.velvotro.fireChat;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class AttachmentCameraPermissionHandler extends PermissionHandler {
    public final AttachmentOptionListener callback;

    public AttachmentCameraPermissionHandler(AttachmentOptionListener attachmentOptionListener) {
        this.callback = attachmentOptionListener;
    }

    @Override
    public void onGranted() {
        // Empties the pending paths first, so only the new capture is handled.
        this.callback.activity.filePathstemp.clear();
        Intent intent = new Intent(this.callback.activity, ClickImageActivity.class);
        // Caps the capture at three images, whatever was selected before.
        intent.putExtra("picCount", 3);
        intent.putExtra("isGallery", false);
        this.callback.activity.waitResultForGallery.launch(intent, null);
    }
}
