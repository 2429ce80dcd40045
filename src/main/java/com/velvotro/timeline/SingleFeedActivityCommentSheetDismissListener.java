/*
 * After the comment sheet on the single post screen closes, this sets the post's comment status
 * and rebinds its row.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;

public final class SingleFeedActivityCommentSheetDismissListener implements FeedCommentSheetFragment.SheetDismissInterface {
    public final SingleFeedActionListener callback;
    public final NewsFeedResponse.Newsfeed newsfeed;
    public final int position;

    public SingleFeedActivityCommentSheetDismissListener(SingleFeedActionListener callback, NewsFeedResponse.Newsfeed newsfeed, int position) {
        this.callback = callback;
        this.newsfeed = newsfeed;
        this.position = position;
    }

    @Override
    public final void dismiss(boolean hasComment, String commentStatus) {
        Tools.log("@@", "comment: " + hasComment);
        // The status passed in is kept only when the post has at least one comment. A null or
        // empty list forces "0". hasComment is only logged, not used in the choice.
        if (this.newsfeed.getNewscomment() != null && this.newsfeed.getNewscomment().size() > 0) {
            this.newsfeed.setCommentStatus(commentStatus);
        } else {
            this.newsfeed.setCommentStatus("0");
        }
        this.callback.owner.newsFeedAdaptor.notifyItemChanged(this.position);
    }
}
