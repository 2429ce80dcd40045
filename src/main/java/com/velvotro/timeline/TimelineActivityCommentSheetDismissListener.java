/*
 * After a post's comment sheet closes on the timeline screen, this sets the post's comment status
 * and rebinds its row.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;

public final class TimelineActivityCommentSheetDismissListener implements FeedCommentSheetFragment.SheetDismissInterface {
    public final TimelineActionListener callback;
    public final NewsFeedResponse.Newsfeed newsfeed;
    public final int position;

    public TimelineActivityCommentSheetDismissListener(TimelineActionListener callback, NewsFeedResponse.Newsfeed newsfeed, int position) {
        this.callback = callback;
        this.newsfeed = newsfeed;
        this.position = position;
    }

    @Override
    public final void dismiss(boolean hasComment, String commentStatus) {
        Tools.log("@@", "comment: " + hasComment);
        // The status becomes "1" only when the sheet reports "1" (in any case) and hasComment is
        // true. For example, ("0", true) gives "0". commentStatus must not be null.
        if (commentStatus.equalsIgnoreCase("1") && hasComment) {
            this.newsfeed.setCommentStatus("1");
        } else {
            this.newsfeed.setCommentStatus("0");
        }
        this.callback.owner.newsFeedAdaptor.notifyItemChanged(this.position);
    }
}
