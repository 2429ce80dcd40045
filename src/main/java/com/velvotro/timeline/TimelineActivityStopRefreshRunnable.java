/*
 * Hides the timeline activity's swipe-refresh spinner. TimelineActivityRefreshListener posts it
 * 2500 ms after a refresh.
 */
package com.velvotro.timeline;

public final class TimelineActivityStopRefreshRunnable implements Runnable {
    public final TimelineActivity activity;

    public TimelineActivityStopRefreshRunnable(TimelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.swipe.setRefreshing(false);
    }
}
