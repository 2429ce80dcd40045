/*
 * When run, sends the chat activity's pending file list to postDocToServer with the audio message
 * type and null as its third argument, then shows a wait toast.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class DocPostRunnable implements Runnable {
    public final DocPostCallback callback;

    public DocPostRunnable(DocPostCallback docPostCallback) {
        this.callback = docPostCallback;
    }

    @Override
    public void run() {
        this.callback.activity.postDocToServer(this.callback.activity.filePathstemp, VariableBag.MSG_TYPE_AUDIO, null);
        Tools.toast(this.callback.activity, "Loading wait please", VariableBag.ERROR);
    }
}
