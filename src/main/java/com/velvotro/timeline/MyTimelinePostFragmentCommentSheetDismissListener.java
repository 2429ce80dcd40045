/*
 * When the comment sheet for a post closes, this updates the post's comment status and rebinds its
 * row in the my-posts list.
 */
package com.velvotro.timeline;

import com.velvotro.networkResponce.NewsFeedResponse;

public final class MyTimelinePostFragmentCommentSheetDismissListener implements FeedCommentSheetFragment.SheetDismissInterface {
    public final MyTimelinePostActionListener callback;
    public final NewsFeedResponse.Newsfeed newsfeed;
    public final int position;

    public MyTimelinePostFragmentCommentSheetDismissListener(MyTimelinePostActionListener callback, NewsFeedResponse.Newsfeed newsfeed, int position) {
        this.callback = callback;
        this.newsfeed = newsfeed;
        this.position = position;
    }

    @Override
    public final void dismiss(boolean hasComment, String commentStatus) {
        // The status passed in is kept only while the post has at least one comment. A null or
        // empty comment list gives "0". The hasComment flag is not read here.
        if (this.newsfeed.getNewscomment() != null && this.newsfeed.getNewscomment().size() > 0) {
            this.newsfeed.setCommentStatus(commentStatus);
        } else {
            this.newsfeed.setCommentStatus("0");
        }
        // Only the row at position is rebound, so position must still match this post's index in
        // the adaptor.
        this.callback.subscriber.fragment.newsFeedAdaptor.notifyItemChanged(this.position);
    }
}
