/*
 * Reloads the saved feed list at the given position. When a news feed fragment is registered in
 * Delegate, it also reloads that feed from the start.
 */
package com.velvotro.timeline;

import com.velvotro.utils.Delegate;

public final class SavedFeedActivityRefreshRunnable implements Runnable {
    public final SavedFeedLikeSubscriber callback;
    public final int position;

    public SavedFeedActivityRefreshRunnable(SavedFeedLikeSubscriber callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void run() {
        this.callback.activity.initCode(this.position, false);
        NewsFeedFragment newsFeedFragment = Delegate.newsFeedFragment;
        // Delegate.newsFeedFragment is a static field. When it is null, only the saved list is
        // reloaded.
        if (newsFeedFragment != null) {
            newsFeedFragment.initCode(0, false, true);
        }
    }
}
