/*
 * Click handler that opens NewMessageListActivity with no extras. It reaches the activity through
 * the tab page listener's activity field, which must be set when the click happens.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

public final class ChatMainNewMessageClickListener implements View.OnClickListener {
	public final ChatMainTabPageListener pageListener;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(pageListener.activity, NewMessageListActivity.class);
		pageListener.activity.startActivity(intent);
	}

	public ChatMainNewMessageClickListener(ChatMainTabPageListener pageListener) {
		this.pageListener = pageListener;
	}
}
