/*
 * When run, passes the chat activity's current filePathstemp list to setHandelImage, then shows a
 * "Loading wait please" toast once that call returns.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class ImageLoadRunnable implements Runnable {
    public final ImageLoadCallback callback;

    public ImageLoadRunnable(ImageLoadCallback imageLoadCallback) {
        this.callback = imageLoadCallback;
    }

    @Override
    public void run() {
        this.callback.activity.setHandelImage(this.callback.activity.filePathstemp);
        Tools.toast(this.callback.activity, "Loading wait please", VariableBag.ERROR);
    }
}
