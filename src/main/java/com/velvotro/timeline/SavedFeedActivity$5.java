package com.velvotro.timeline;

/**
 * The delete answer, under javac's name SavedFeedActivityDeleteConfirmListener subscribes; FeedUpdateSubscriber is the
 * same step.
 */
final class SavedFeedActivity$5 extends FeedUpdateSubscriber {
    SavedFeedActivity$5(SavedFeedActivity activity, int pos) {
        super(activity, pos);
    }
}
