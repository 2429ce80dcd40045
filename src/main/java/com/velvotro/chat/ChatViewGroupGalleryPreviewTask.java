/*
 * Passes the collected image paths to the activity's setHandelImage and shows a toast asking the
 * user to wait; ChatViewGroupPhotoPreviewTask runs the same two steps.
 */
package com.velvotro.chat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class ChatViewGroupGalleryPreviewTask implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupGalleryPreviewTask(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.setHandelImage(this.activity.filePathstemp);
        Tools.toast(this.activity, "Loading wait please", VariableBag.ERROR);
    }
}
