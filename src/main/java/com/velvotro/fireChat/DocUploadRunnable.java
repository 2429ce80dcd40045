/*
 * When run with an upload response, posts one chat message per returned file, then stops the
 * activity's loading indicator whether or not anything was returned.
 */
package com.velvotro.fireChat;

import com.velvotro.networkResponce.UploadResponse;

public class DocUploadRunnable implements Runnable {
    public final DocUploadCallback callback;
    public final UploadResponse commonResponse;

    public DocUploadRunnable(DocUploadCallback docUploadCallback, UploadResponse uploadResponse) {
        this.callback = docUploadCallback;
        this.commonResponse = uploadResponse;
    }

    @Override
    public void run() {
        // A null response, null array or empty array skips the loop but still reaches stopLoading.
        if (this.commonResponse != null && this.commonResponse.getImageArray()
                != null && this.commonResponse.getImageArray().size() > 0) {
            for (int p = 0; p < this.commonResponse.getImageArray().size(); p++) {
                // recentId is re-read on every pass, so each file goes to addDocMsgFirebase while
                // an id is present and to createRecentUser otherwise; two files with an empty id
                // both take the createRecentUser path unless that call changes recentId.
                String recentId1 = this.callback.activity.recentId;
                if (recentId1 != null && recentId1.length() > 0) {
                    this.callback.activity.addDocMsgFirebase("",
                            this.commonResponse.getImageArray().get(p), this.callback.msgType);
                } else {
                    this.callback.activity.createRecentUser("",
                            this.callback.msgType, true, this.commonResponse.getImageArray().get(p), "");
                }
            }
        }
        this.callback.activity.tools.stopLoading();
    }
}
