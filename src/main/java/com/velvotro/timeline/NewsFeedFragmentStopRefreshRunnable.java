/*
 * Hides the news feed fragment's swipe-refresh spinner. NewsFeedFragmentRefreshListener posts it
 * 2500 ms after a refresh.
 */
package com.velvotro.timeline;

public final class NewsFeedFragmentStopRefreshRunnable implements Runnable {
    public final NewsFeedFragment fragment;

    public NewsFeedFragmentStopRefreshRunnable(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.swipe.setRefreshing(false);
    }
}
