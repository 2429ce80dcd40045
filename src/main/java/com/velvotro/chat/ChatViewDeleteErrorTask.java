/*
 * Error path for a delete request: it logs the throwable's message under retrofitCall and stops
 * the loading indicator kept in the subscriber's activity tools.
 */
package com.velvotro.chat;

import android.util.Log;

public final class ChatViewDeleteErrorTask implements Runnable {
	public final ChatViewDeleteSubscriber subscriber;
	public final Throwable throwable;

	@Override
	public final void run() {
		Log.e("retrofitCall", "onError: " + throwable.getMessage());
		subscriber.activity.tools.stopLoading();
	}

	public ChatViewDeleteErrorTask(ChatViewDeleteSubscriber subscriber, Throwable throwable) {
		this.subscriber = subscriber;
		this.throwable = throwable;
	}
}
