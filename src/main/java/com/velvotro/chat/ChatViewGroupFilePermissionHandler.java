/*
 * Once file permission is granted, clears the pending paths and the shared
 * VariableBag.partsFilePick. It then launches PickFileActivity through the activity's
 * waitResultForFile launcher, passing "chat_doc[0]" as the partValue extra.
 */
package com.velvotro.chat;

import android.content.Intent;

import com.velvotro.PickFileActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.VariableBag;

public class ChatViewGroupFilePermissionHandler extends PermissionHandler {
    public final ChatViewGroupAttachmentPermissionHandler callback;

    public ChatViewGroupFilePermissionHandler(ChatViewGroupAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    public void onGranted() {
        this.callback.activity.filePathstemp.clear();
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.callback.activity, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.callback.activity.waitResultForFile.launch(intent);
    }
}
