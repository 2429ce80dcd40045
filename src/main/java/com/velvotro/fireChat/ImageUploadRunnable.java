/*
 * When run with an upload response, sends each returned image as an image message captioned with
 * the text of the matching entry in callback.paths, then stops the activity's loading indicator.
 */
package com.velvotro.fireChat;

import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.utils.VariableBag;

public class ImageUploadRunnable implements Runnable {
    public final ImageUploadCallback callback;
    public final UploadResponse commonResponse;

    public ImageUploadRunnable(ImageUploadCallback imageUploadCallback, UploadResponse uploadResponse) {
        this.callback = imageUploadCallback;
        this.commonResponse = uploadResponse;
    }

    @Override
    public void run() {
        // A null response, null array or empty array skips the loop and still falls through to
        // stopLoading.
        if (this.commonResponse != null && this.commonResponse.getImageArray()
                != null && this.commonResponse.getImageArray().size() > 0) {
            for (int p = 0; p < this.commonResponse.getImageArray().size(); p++) {
                if (this.callback.activity.recentId != null && this.callback.activity.recentId.length() > 0) {
                    // Index p serves both lists, so paths must hold at least as many entries as
                    // the image array, in the same order; a shorter list throws
                    // IndexOutOfBoundsException.
                    this.callback.activity.addDocMsgFirebase(this.callback.paths.get(p).getImgeMsg(),
                            this.commonResponse.getImageArray().get(p), VariableBag.MSG_TYPE_IMAGE);
                } else {
                    // With no recentId, createRecentUser is called for this image instead;
                    // recentId is checked again on each pass.
                    this.callback.activity.createRecentUser(this.callback.paths.get(p).getImgeMsg(),
                            VariableBag.MSG_TYPE_IMAGE, true, this.commonResponse.getImageArray().get(p), "");
                }
            }
        }
        this.callback.activity.tools.stopLoading();
    }
}
