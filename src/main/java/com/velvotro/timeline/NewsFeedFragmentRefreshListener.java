/*
 * On swipe-to-refresh, releases all feed videos and reloads the feed through initCode(0, false,
 * false). It hides the spinner 2500 ms later whether or not the load has finished.
 */
package com.velvotro.timeline;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.feedvideoplayer.JCVideoPlayer;

public final class NewsFeedFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFeedFragment fragment;

    public NewsFeedFragmentRefreshListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        JCVideoPlayer.releaseAllVideos();
        this.fragment.initCode(0, false, false);
        new Handler().postDelayed(new NewsFeedFragmentStopRefreshRunnable(this.fragment), 2500L);
    }
}
