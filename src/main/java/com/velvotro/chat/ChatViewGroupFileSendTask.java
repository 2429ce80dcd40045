/*
 * Sends the collected file paths as a file-type message through postDocToServer, using the current
 * VariableBag.partsFilePick, and then shows a toast asking the user to wait.
 */
package com.velvotro.chat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class ChatViewGroupFileSendTask implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupFileSendTask(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.postDocToServer(this.activity.filePathstemp, VariableBag.MSG_TYPE_FILE, VariableBag.partsFilePick);
        Tools.toast(this.activity, "Loading wait please", VariableBag.ERROR);
    }
}
