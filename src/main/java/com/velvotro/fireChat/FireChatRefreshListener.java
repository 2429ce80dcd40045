package com.velvotro.fireChat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler: it shows the spinner and clears it 2500 ms later; no chat data is
 * reloaded here.
 */
public final class FireChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatViewActivity$2 owner;

    @Override
    public final void onRefresh() {
        FireChatViewActivity$2 listener = this.owner;
        listener.this$0.swipeRefreshChat.setRefreshing(true);
        // Stop the refresh indicator after a short delay
        (new Handler()).postDelayed(new FireChatRefreshDoneRunnable(listener), 2500L);
    }

    public FireChatRefreshListener(FireChatViewActivity$2 owner) {
        this.owner = owner;
    }
}
