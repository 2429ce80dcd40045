/*
 * Receives the outcome of a feed upload and passes it to the fragment's onUploadResult on the UI
 * thread.
 */
package com.velvotro.timeline;

import com.velvotro.utils.UploadFeed;

public final class MyTimelinePostFragmentUploadListener implements UploadFeed.UploadData {
    public final MyTimelinePostFragment fragment;

    public MyTimelinePostFragmentUploadListener(MyTimelinePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void upload(boolean success, String message) {
        MyTimelinePostFragment fragment = this.fragment;
        // Results that arrive while the fragment is not visible are dropped. isVisible is false
        // for a detached fragment, on which requireActivity would throw.
        if (fragment.isVisible()) {
            fragment.requireActivity()
                    .runOnUiThread(() -> fragment.onUploadResult(success, message));
        }
    }
}
