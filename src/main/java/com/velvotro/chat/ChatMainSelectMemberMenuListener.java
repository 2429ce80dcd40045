package com.velvotro.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.velvotro.chat.groupSelector.SelectMemberActivity;

public final class ChatMainSelectMemberMenuListener implements PopupMenu.OnMenuItemClickListener {
	public final ChatMainActivity chatMainActivity;

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Activity activity = chatMainActivity;
		Intent intent = new Intent(activity, SelectMemberActivity.class);
		// Same fromFlg value as ChatMainSelectMemberClickListener.
		intent.putExtra("fromFlg", 1);
		activity.startActivity(intent);
		// Returning true marks the popup menu click as handled, so it is not passed on further.
		return true;
	}

	public ChatMainSelectMemberMenuListener(ChatMainActivity chatMainActivity) {
		this.chatMainActivity = chatMainActivity;
	}
}
