/*
 * Hides the chat view's pull-to-refresh spinner. ChatViewRefreshListener posts this task 2500 ms
 * after a refresh starts.
 */
package com.velvotro.chat;

public final class ChatViewRefreshStopTask implements Runnable {
	public final ChatViewStoragePermissionHandler permissionHandler;

	@Override
	public final void run() {
		permissionHandler.activity.swipeRefreshChat.setRefreshing(false);
	}

	public ChatViewRefreshStopTask(ChatViewStoragePermissionHandler permissionHandler) {
		this.permissionHandler = permissionHandler;
	}
}
