/*
 * Refreshes after a change on the single post screen. It reloads a registered news feed fragment
 * from the start if one exists, sets RESULT_OK with an empty intent, and fetches the post again.
 */
package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.utils.Delegate;

public final class SingleFeedActivityRefreshRunnable implements Runnable {
    public final SingleFeedLikeSubscriber callback;

    public SingleFeedActivityRefreshRunnable(SingleFeedLikeSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        NewsFeedFragment newsFeedFragment = Delegate.newsFeedFragment;
        if (newsFeedFragment != null) {
            newsFeedFragment.initCode(0, false, true);
        }
        Intent intent = new Intent();
        // The result is set before getFeed runs, so the activity reports RESULT_OK whatever the
        // new fetch returns.
        this.callback.activity.setResult(Activity.RESULT_OK, intent);
        this.callback.activity.getFeed();
    }
}
