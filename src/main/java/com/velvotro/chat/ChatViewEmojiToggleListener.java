/*
 * Switches the chat input between the soft keyboard and the emoji panel. The icon's tag holds the
 * mode: "0" means keyboard mode, and clicking it moves to emoji mode, tag "1". Clicking in emoji
 * mode moves back. Each switch also swaps the icon image and the visibility of the feature row and
 * the emoji panel, with a short delay.
 */
package com.velvotro.chat;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;
import com.velvotro.utils.Tools;

public final class ChatViewEmojiToggleListener implements View.OnClickListener {
	public final ChatViewActivity chatViewActivity;

	@Override
	public final void onClick(View v) {
		// The tag must already hold a value before the first click, because it is compared here
		// without a null check.
		if (chatViewActivity.iv_keyboard_icon.getTag().equals("0")) {
			Tools.hideSoftKeyboard(chatViewActivity);
			chatViewActivity.iv_keyboard_icon.setTag("1");
			chatViewActivity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
			(new Handler()).postDelayed(new Runnable() {
				// Runs 180 ms after the keyboard is hidden, then replaces the feature row with the
				// emoji panel.
				public final void run() {
					chatViewActivity.rel_chatfeature.setVisibility(View.GONE);
					chatViewActivity.rel_emojikey.setVisibility(View.VISIBLE);
				}
			}, 180L);
		} else {
			chatViewActivity.rel_emojikey.setVisibility(View.GONE);
			chatViewActivity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
			chatViewActivity.iv_keyboard_icon.setTag("0");
			Tools.showSoftKeyboard(chatViewActivity, chatViewActivity.et_msg_chat);
			(new Handler()).postDelayed(new Runnable() {
				// The feature row comes back 200 ms after the keyboard is asked to show. By then
				// the emoji panel is already gone.
				public final void run() {
					chatViewActivity.rel_chatfeature.setVisibility(View.VISIBLE);
				}
			}, 200L);
		}

	}

	public ChatViewEmojiToggleListener(ChatViewActivity chatViewActivity) {
		this.chatViewActivity = chatViewActivity;
	}
}
