/*
 * Hides the saved feed activity's swipe-refresh spinner when run.
 */
package com.velvotro.timeline;

public final class SavedFeedActivityStopRefreshRunnable implements Runnable {
    public final SavedFeedActivity activity;

    public SavedFeedActivityStopRefreshRunnable(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.swipe.setRefreshing(false);
    }
}
