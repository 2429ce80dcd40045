/*
 * Passes the collected photo paths to the activity's setHandelImage and shows a toast asking the
 * user to wait; ChatViewGroupGalleryPreviewTask runs the same two steps.
 */
package com.velvotro.chat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class ChatViewGroupPhotoPreviewTask implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupPhotoPreviewTask(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.setHandelImage(this.activity.filePathstemp);
        Tools.toast(this.activity, "Loading wait please", VariableBag.ERROR);
    }
}
