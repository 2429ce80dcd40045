/*
 * Popup menu handler that opens SelectMemberActivity with fromFlg set to 1 for whichever item is
 * tapped, since the item is never inspected.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.velvotro.chat.groupSelector.SelectMemberActivity;

public final class ChatMainSelectMemberMenuListener implements PopupMenu.OnMenuItemClickListener {
	public final ChatMainActivity activity;

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(activity, SelectMemberActivity.class);
		intent.putExtra("fromFlg", 1);
		activity.startActivity(intent);
		// Returning true marks the menu click as consumed.
		return true;
	}

	public ChatMainSelectMemberMenuListener(ChatMainActivity activity) {
		this.activity = activity;
	}
}
