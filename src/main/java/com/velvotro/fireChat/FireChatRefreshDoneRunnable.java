/*
 * Runnable posted by FireChatRefreshListener that turns off the swipe-to-refresh indicator on the
 * owning handler's activity.
 */
package com.velvotro.fireChat;

public final class FireChatRefreshDoneRunnable implements Runnable {
    public final FireChatRefreshPermissionHandler owner;

    @Override
    public final void run() {
        this.owner.activity.swipeRefreshChat.setRefreshing(false);
    }

    public FireChatRefreshDoneRunnable(FireChatRefreshPermissionHandler owner) {
        this.owner = owner;
    }
}
