/*
 * Switches between the emoji panel and the soft keyboard, using the icon's tag as the state: "0"
 * for keyboard mode and "1" for emoji mode. Each branch changes the tag and icon at once. Showing
 * the next view is delayed, by 180 ms for the panel and 200 ms for the icon, which gives the
 * keyboard time to close or open first.
 */
package com.velvotro.chat;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;
import com.velvotro.utils.Tools;

public final class ChatViewGroupEmojiToggleListener implements View.OnClickListener {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupEmojiToggleListener(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The tag must be set before the first click; a null tag throws here.
        if (activity.iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(activity);
            activity.iv_keyboard_icon.setTag("1");
            activity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            new Handler().postDelayed(new ChatViewGroupEmojiPanelShowTask(activity), 180L);
            return;
        }
        activity.rel_emojikey.setVisibility(View.GONE);
        activity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        activity.iv_keyboard_icon.setTag("0");
        Tools.showSoftKeyboard(activity, activity.et_msg_chat);
        new Handler().postDelayed(new ChatViewGroupEmojiIconShowTask(activity), 200L);
    }
}
