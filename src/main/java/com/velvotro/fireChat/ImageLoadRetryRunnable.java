/*
 * When run, hands the activity's pending file list to setHandelImage and then shows a wait toast;
 * it does the same as ImageLoadRunnable and only the callback type differs.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class ImageLoadRetryRunnable implements Runnable {
    public final ImageLoadRetryCallback callback;

    public ImageLoadRetryRunnable(ImageLoadRetryCallback imageLoadRetryCallback) {
        this.callback = imageLoadRetryCallback;
    }

    @Override
    public void run() {
        this.callback.activity.setHandelImage(this.callback.activity.filePathstemp);
        Tools.toast(this.callback.activity, "Loading wait please", VariableBag.ERROR);
    }
}
