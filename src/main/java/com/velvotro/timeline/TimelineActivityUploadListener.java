/*
 * Passes a feed upload result to the activity's onUploadFinished on the UI thread, with no
 * visibility check.
 */
package com.velvotro.timeline;

import com.velvotro.utils.UploadFeed;

public final class TimelineActivityUploadListener implements UploadFeed.UploadData {
    public final TimelineActivity activity;

    public TimelineActivityUploadListener(TimelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void upload(boolean success, String message) {
        TimelineActivity activity = this.activity;
        activity.runOnUiThread(() -> activity.onUploadFinished(success, message));
    }
}
