package com.velvotro.chat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Runs on the UI thread after a photo is taken and opens the caption preview for all pending
 * paths.
 */
public class ChatViewGroupActivity$3$1 implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivity$3$1(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.setHandelImage(this.activity.filePathstemp);
        Tools.toast(this.activity, "Loading wait please", VariableBag.ERROR);
    }
}
