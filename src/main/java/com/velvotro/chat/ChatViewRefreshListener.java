/*
 * Pull-to-refresh handler that shows the spinner and reloads chats with "0". It also schedules
 * ChatViewRefreshStopTask to hide the spinner 2500 ms later, whether or not loading has finished.
 */
package com.velvotro.chat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final ChatViewStoragePermissionHandler permissionHandler;

	@Override
	public final void onRefresh() {
		permissionHandler.activity.swipeRefreshChat.setRefreshing(true);
		permissionHandler.activity.getChats("0");
		(new Handler()).postDelayed(new ChatViewRefreshStopTask(permissionHandler), 2500L);
	}

	public ChatViewRefreshListener(ChatViewStoragePermissionHandler permissionHandler) {
		this.permissionHandler = permissionHandler;
	}
}
