package com.velvotro.timeline;

import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.Tools;

public final class NewsFeedFragment3CommentSheetDismissListener implements FeedCommentSheetFragment.SheetDismissInterface {
    public final NewsFeedFragment$3 callback;
    public final NewsFeedResponse.Newsfeed newsfeed;
    public final int position;

    public NewsFeedFragment3CommentSheetDismissListener(NewsFeedFragment$3 callback, NewsFeedResponse.Newsfeed newsfeed, int position) {
        this.callback = callback;
        this.newsfeed = newsfeed;
        this.position = position;
    }

    @Override // com.velvotro.timeline.FeedCommentSheetFragment.SheetDismissInterface
    public final void dismiss(boolean hasComment, String commentStatus) {
        Tools.log("@@", "comment: " + hasComment);
        // The status becomes "1" only when the sheet reports "1" and a comment exists. Anything
        // else gives "0", and a null commentStatus throws here.
        if (commentStatus.equalsIgnoreCase("1") && hasComment) {
            this.newsfeed.setCommentStatus("1");
        } else {
            this.newsfeed.setCommentStatus("0");
        }
        this.callback.this$0.newsFeedAdaptor.notifyItemChanged(this.position);
    }
}
