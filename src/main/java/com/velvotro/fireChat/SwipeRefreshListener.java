/*
 * Swipe-to-refresh handler that shows the spinner and hides it again after a fixed delay, without
 * loading any data itself.
 */
package com.velvotro.fireChat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatGroupViewActivity.RefreshPermissionHandler permissionHandler;

    public SwipeRefreshListener(FireChatGroupViewActivity.RefreshPermissionHandler refreshPermissionHandler) {
        this.permissionHandler = refreshPermissionHandler;
    }

    @Override
    public final void onRefresh() {
        FireChatGroupViewActivity.RefreshPermissionHandler refreshPermissionHandler = this.permissionHandler;
        refreshPermissionHandler.activity.swipeRefreshChat.setRefreshing(true);
        // The new Handler posts to the looper of the calling thread, so StopRefreshRunnable runs
        // 2500 ms later on that same thread.
        new Handler().postDelayed(new StopRefreshRunnable(refreshPermissionHandler), 2500);
    }
}
