package com.velvotro.chat;

/**
 * Ends the swipe-refresh spinner after ChatViewRefreshListener's fixed delay.
 */
public final class ChatViewRefreshStopTask implements Runnable {
	public final ChatViewActivity$1 host;

	@Override
	public final void run() {
		host.activity.swipeRefreshChat.setRefreshing(false);
	}

	public ChatViewRefreshStopTask(ChatViewActivity$1 host) {
		this.host = host;
	}
}
