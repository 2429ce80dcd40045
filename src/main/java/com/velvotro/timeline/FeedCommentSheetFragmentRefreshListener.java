/*
 * On a swipe-to-refresh, keeps the spinner showing and reloads the comments through the fragment's
 * getComments.
 */
package com.velvotro.timeline;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedCommentSheetFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedCommentSheetFragment fragment;

    public FeedCommentSheetFragmentRefreshListener(FeedCommentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.swipeComment.setRefreshing(true);
        this.fragment.getComments();
    }
}
