package com.velvotro.chat;

/**
 * Ends the swipe-refresh spinner started by ChatViewActivity2ResponseTask.
 */
public final class ChatViewActivity2RefreshStopTask implements Runnable {
	public final ChatViewActivity$2 host;

	@Override
	public final void run() {
		host.activity.swipeRefreshChat.setRefreshing(false);
	}

	public ChatViewActivity2RefreshStopTask(ChatViewActivity$2 host) {
		this.host = host;
	}
}
