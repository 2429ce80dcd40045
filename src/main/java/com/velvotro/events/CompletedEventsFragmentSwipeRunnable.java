/*
 * Stops the completed-events fragment's swipe-refresh spinner when run, by setting its refreshing
 * flag to false.
 */
package com.velvotro.events;

public final class CompletedEventsFragmentSwipeRunnable implements Runnable {
    public final CompletedEventsFragment fragment;

    public CompletedEventsFragmentSwipeRunnable(CompletedEventsFragment completedEventsFragment) {
        this.fragment = completedEventsFragment;
    }

    @Override
    public final void run() {
        this.fragment.Swipe.setRefreshing(false);
    }
}
