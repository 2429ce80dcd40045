/*
 * Passes a feed upload result to the activity on the UI thread by wrapping it in a
 * FeedResultRunnable, with no visibility check.
 */
package com.velvotro.timeline;

import com.velvotro.utils.UploadFeed;

public final class SingleFeedActivityUploadListener implements UploadFeed.UploadData {
    public final SingleFeedActivity activity;

    public SingleFeedActivityUploadListener(SingleFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void upload(boolean success, String message) {
        this.activity.runOnUiThread(new FeedResultRunnable(this.activity, success, message));
    }
}
