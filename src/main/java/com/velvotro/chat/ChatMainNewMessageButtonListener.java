/*
 * Click handler that opens NewMessageListActivity from the chat main activity it holds, with no
 * extras on the intent.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

public final class ChatMainNewMessageButtonListener implements View.OnClickListener {
	public final ChatMainActivity activity;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, NewMessageListActivity.class);
		activity.startActivity(intent);
	}

	public ChatMainNewMessageButtonListener(ChatMainActivity activity) {
		this.activity = activity;
	}
}
