/*
 * When run, hides the swipe-refresh spinner of the my-posts fragment. It has no other logic.
 */
package com.velvotro.timeline;

public final class MyTimelinePostFragmentStopRefreshRunnable implements Runnable {
    public final MyTimelinePostFragment fragment;

    public MyTimelinePostFragmentStopRefreshRunnable(MyTimelinePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.myTmelinePostFragmentSwipeRefresh.setRefreshing(false);
    }
}
