/*
 * Click handler that opens SelectMemberActivity from the tab page listener's activity field.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

import com.velvotro.chat.groupSelector.SelectMemberActivity;

public final class ChatMainSelectMemberClickListener implements View.OnClickListener {
	public final ChatMainTabPageListener pageListener;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(pageListener.activity, SelectMemberActivity.class);
		// fromFlg is 1 here, the same value that ChatMainSelectMemberMenuListener sends on the
		// popup menu path.
		intent.putExtra("fromFlg", 1);
		pageListener.activity.startActivity(intent);
	}

	public ChatMainSelectMemberClickListener(ChatMainTabPageListener pageListener) {
		this.pageListener = pageListener;
	}
}
