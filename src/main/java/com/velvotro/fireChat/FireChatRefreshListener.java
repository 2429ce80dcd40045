/*
 * Swipe-to-refresh listener that shows the indicator and hides it 2500 ms later through
 * FireChatRefreshDoneRunnable; no data is reloaded here.
 */
package com.velvotro.fireChat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FireChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatRefreshPermissionHandler owner;

    @Override
    public final void onRefresh() {
        owner.activity.swipeRefreshChat.setRefreshing(true);
        // Stop the refresh indicator after a short delay
        (new Handler()).postDelayed(new FireChatRefreshDoneRunnable(owner), 2500L);
    }

    public FireChatRefreshListener(FireChatRefreshPermissionHandler owner) {
        this.owner = owner;
    }
}
