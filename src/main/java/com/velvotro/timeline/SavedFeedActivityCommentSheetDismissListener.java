/*
 * After the comment sheet of a saved post closes, this sets the post's comment status and rebinds
 * its row in the saved feed list.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;

public final class SavedFeedActivityCommentSheetDismissListener implements FeedCommentSheetFragment.SheetDismissInterface {
    public final SavedFeedActionListener callback;
    public final NewsFeedResponse.Newsfeed newsfeed;
    public final int position;

    public SavedFeedActivityCommentSheetDismissListener(SavedFeedActionListener callback, NewsFeedResponse.Newsfeed newsfeed, int position) {
        this.callback = callback;
        this.newsfeed = newsfeed;
        this.position = position;
    }

    @Override
    public final void dismiss(boolean hasComment, String commentStatus) {
        Tools.log("@@", "comment: " + hasComment);
        // The status becomes "1" only for a reported "1" (in any case) together with hasComment
        // true. For example, ("1", false) gives "0". commentStatus must not be null.
        if (commentStatus.equalsIgnoreCase("1") && hasComment) {
            this.newsfeed.setCommentStatus("1");
        } else {
            this.newsfeed.setCommentStatus("0");
        }
        this.callback.owner.newsFeedAdaptor.notifyItemChanged(this.position);
    }
}
