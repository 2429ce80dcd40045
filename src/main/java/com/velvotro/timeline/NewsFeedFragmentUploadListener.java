/*
 * Passes a feed upload result to the fragment's onUploadResult on the UI thread, but only while
 * the fragment is visible, so requireActivity is not reached on a detached fragment.
 */
package com.velvotro.timeline;

import com.velvotro.utils.UploadFeed;

public final class NewsFeedFragmentUploadListener implements UploadFeed.UploadData {
    public final NewsFeedFragment fragment;

    public NewsFeedFragmentUploadListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void upload(boolean success, String message) {
        NewsFeedFragment fragment = this.fragment;
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(() -> fragment.onUploadResult(success, message));
        }
    }
}
