package com.velvotro.chat;

import android.util.Log;

public final class ChatViewActivity2ErrorTask implements Runnable {
	public final ChatViewActivity$2 host;
	public final Throwable throwable;

	@Override
	public final void run() {
		ChatViewActivity$2 subscriber = host;
		Log.e("retrofitCall", "onError: " + throwable.getMessage());
		// The loading indicator is stopped on failure as well as on success, so it does not stay
		// visible after an error.
		subscriber.activity.tools.stopLoading();
	}

	public ChatViewActivity2ErrorTask(ChatViewActivity$2 host, Throwable throwable) {
		this.host = host;
		this.throwable = throwable;
	}
}
