/*
 * On storage-permission grant, empties the pending file list, resets the shared
 * VariableBag.partsFilePick, and opens PickFileActivity through the activity's file result
 * launcher with the part value "chat_doc[0]".
 */
package com.velvotro.fireChat;

import android.content.Intent;

import com.velvotro.PickFileActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.VariableBag;

public class FilePermissionHandler extends PermissionHandler {
    public final AttachmentOptionListener callback;

    public FilePermissionHandler(AttachmentOptionListener attachmentOptionListener) {
        this.callback = attachmentOptionListener;
    }

    @Override
    public void onGranted() {
        this.callback.activity.filePathstemp.clear();
        // Cleared before the picker starts, so it holds nothing from a previous pick while
        // PickFileActivity runs.
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.callback.activity, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.callback.activity.waitResultForFile.launch(intent, null);
    }
}
