package com.velvotro.chat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final ChatViewActivity$1 host;

	@Override
	public final void onRefresh() {
		ChatViewActivity$1 permissionHandler = host;
		permissionHandler.activity.swipeRefreshChat.setRefreshing(true);
		// The spinner is stopped after a fixed 2.5 s whether or not getChats has finished.
		permissionHandler.activity.getChats("0");
		(new Handler()).postDelayed((Runnable)(new ChatViewRefreshStopTask(permissionHandler)), 2500L);
	}

	public ChatViewRefreshListener(ChatViewActivity$1 host) {
		this.host = host;
	}
}
