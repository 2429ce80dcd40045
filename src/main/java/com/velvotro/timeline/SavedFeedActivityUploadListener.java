/*
 * Passes a feed upload result to the activity's onUploadResult on the UI thread. Unlike the
 * fragment listeners, it does no visibility check.
 */
package com.velvotro.timeline;

import com.velvotro.utils.UploadFeed;

public final class SavedFeedActivityUploadListener implements UploadFeed.UploadData {
    public final SavedFeedActivity activity;

    public SavedFeedActivityUploadListener(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void upload(boolean success, String message) {
        SavedFeedActivity activity = this.activity;
        activity.runOnUiThread(() -> activity.onUploadResult(success, message));
    }
}
