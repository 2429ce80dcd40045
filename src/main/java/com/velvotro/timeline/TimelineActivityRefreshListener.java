/*
 * On swipe-to-refresh, releases all feed videos and reloads the timeline through initCode(0,
 * false, false). It hides the spinner 2500 ms later, whether or not the load is done.
 */
package com.velvotro.timeline;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.feedvideoplayer.JCVideoPlayer;

public final class TimelineActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TimelineActivity activity;

    public TimelineActivityRefreshListener(TimelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        JCVideoPlayer.releaseAllVideos();
        this.activity.initCode(0, false, false);
        new Handler().postDelayed(new TimelineActivityStopRefreshRunnable(this.activity), 2500L);
    }
}
