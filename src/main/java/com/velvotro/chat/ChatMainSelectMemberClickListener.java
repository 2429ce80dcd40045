package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

import com.velvotro.chat.groupSelector.SelectMemberActivity;

public final class ChatMainSelectMemberClickListener implements View.OnClickListener {
	public final ChatMainActivity$1 host;

	@Override
	public final void onClick(View v) {
		ChatMainActivity$1 pageListener = host;
		Intent intent = new Intent(pageListener.activity, SelectMemberActivity.class);
		// Same fromFlg value as ChatMainSelectMemberMenuListener, so both entry points open the
		// member picker the same way.
		intent.putExtra("fromFlg", 1);
		pageListener.activity.startActivity(intent);
	}

	public ChatMainSelectMemberClickListener(ChatMainActivity$1 host) {
		this.host = host;
	}
}
