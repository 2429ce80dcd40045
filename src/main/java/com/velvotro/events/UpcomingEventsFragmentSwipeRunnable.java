/*
 * Stops the upcoming-events fragment's swipe-refresh spinner when run, by setting its refreshing
 * flag to false.
 */
package com.velvotro.events;

public final class UpcomingEventsFragmentSwipeRunnable implements Runnable {
    public final UpcomingEventsFragment fragment;

    public UpcomingEventsFragmentSwipeRunnable(UpcomingEventsFragment upcomingEventsFragment) {
        this.fragment = upcomingEventsFragment;
    }

    @Override
    public final void run() {
        this.fragment.Swipe.setRefreshing(false);
    }
}
