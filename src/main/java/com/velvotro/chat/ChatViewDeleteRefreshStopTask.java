/*
 * Turns off the swipeRefreshChat spinner on the activity held by the delete subscriber; it touches
 * a view, so it belongs on the UI thread.
 */
package com.velvotro.chat;

/**
 * Ends the swipe-refresh spinner started by ChatViewDeleteResponseTask.
 */
public final class ChatViewDeleteRefreshStopTask implements Runnable {
	public final ChatViewDeleteSubscriber subscriber;

	@Override
	public final void run() {
		subscriber.activity.swipeRefreshChat.setRefreshing(false);
	}

	public ChatViewDeleteRefreshStopTask(ChatViewDeleteSubscriber subscriber) {
		this.subscriber = subscriber;
	}
}
