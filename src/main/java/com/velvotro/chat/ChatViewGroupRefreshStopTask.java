/*
 * Clears the pull-to-refresh spinner; ChatViewGroupRefreshListener posts it 2500 ms after a
 * refresh starts, whatever state the request is in.
 */
package com.velvotro.chat;

public final class ChatViewGroupRefreshStopTask implements Runnable {
    public final ChatViewGroupStoragePermissionHandler owner;

    @Override
    public final void run() {
        owner.activity.swipeRefreshChat.setRefreshing(false);
    }

    public ChatViewGroupRefreshStopTask(ChatViewGroupStoragePermissionHandler owner) {
        this.owner = owner;
    }
}
