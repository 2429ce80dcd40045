package com.velvotro.timeline;

/**
 * The upload result on the UI thread, under javac's name SingleFeedActivityUploadListener posts; FeedResultRunnable is
 * the same step.
 */
final class SingleFeedActivity$4 extends FeedResultRunnable {
    SingleFeedActivity$4(SingleFeedActivity activity, boolean success, String message) {
        super(activity, success, message);
    }
}
