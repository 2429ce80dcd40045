package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

/**
 * Opens NewMessageListActivity from the host page listener's activity, passing no extras.
 */
public final class ChatMainNewMessageClickListener implements View.OnClickListener {
	public final ChatMainActivity$1 host;

	@Override
	public final void onClick(View v) {
		ChatMainActivity$1 pageListener = host;
		Intent intent = new Intent(pageListener.activity, NewMessageListActivity.class);
		pageListener.activity.startActivity(intent);
	}

	public ChatMainNewMessageClickListener(ChatMainActivity$1 host) {
		this.host = host;
	}
}
