/*
 * Runnable that turns off the swipe-refresh spinner of the activity reached through the
 * RefreshPermissionHandler. SwipeRefreshListener posts it 2500 ms after turning the spinner on.
 */
package com.velvotro.fireChat;

public final class StopRefreshRunnable implements Runnable {
    public final FireChatGroupViewActivity.RefreshPermissionHandler permissionHandler;

    public StopRefreshRunnable(FireChatGroupViewActivity.RefreshPermissionHandler refreshPermissionHandler) {
        this.permissionHandler = refreshPermissionHandler;
    }

    @Override
    public final void run() {
        this.permissionHandler.activity.swipeRefreshChat.setRefreshing(false);
    }
}
