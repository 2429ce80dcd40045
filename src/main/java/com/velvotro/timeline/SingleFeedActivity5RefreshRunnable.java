package com.velvotro.timeline;

import android.content.Intent;

import com.velvotro.utils.Delegate;

public final class SingleFeedActivity5RefreshRunnable implements Runnable {
    public final SingleFeedActivity$5 callback;

    public SingleFeedActivity5RefreshRunnable(SingleFeedActivity$5 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewsFeedFragment newsFeedFragment = Delegate.newsFeedFragment;
        if (newsFeedFragment != null) {
            newsFeedFragment.initCode(0, false, true);
        }
        Intent intent = new Intent();
        // -1 is RESULT_OK, so the caller gets an OK result. This feed is then fetched again.
        this.callback.this$0.setResult(-1, intent);
        this.callback.this$0.getFeed();
    }
}
