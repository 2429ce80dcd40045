/*
 * Toggles the chat input between the soft keyboard and the emoji panel. The icon's tag is the
 * mode: "0" is keyboard mode showing the emoji icon, and "1" is emoji mode showing the keyboard
 * icon. Each switch changes the keyboard and icon immediately. It then posts a delayed runnable
 * for the layout-dependent step, such as sizing the panel or scrolling the chat.
 */
package com.velvotro.fireChat;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;
import com.velvotro.utils.Tools;

public final class EmojiToggleClickListener implements View.OnClickListener {
    public final FireChatGroupViewActivity activity;

    public EmojiToggleClickListener(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onClick(View view) {
        FireChatGroupViewActivity fireChatGroupViewActivity = this.activity;
        // The tag must already be set on the icon, because a null tag would make getTag().equals
        // throw.
        if (fireChatGroupViewActivity.iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(fireChatGroupViewActivity);
            fireChatGroupViewActivity.iv_keyboard_icon.setTag("1");
            fireChatGroupViewActivity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // The 180 ms delay gives the keyboard time to close before ShowEmojiKeyboardRunnable
            // sizes the panel from the stored heights.
            new Handler().postDelayed(new ShowEmojiKeyboardRunnable(fireChatGroupViewActivity), 180);
            return;
        }
        fireChatGroupViewActivity.rel_emojikey.setVisibility(View.GONE);
        fireChatGroupViewActivity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        fireChatGroupViewActivity.iv_keyboard_icon.setTag("0");
        Tools.showSoftKeyboard(fireChatGroupViewActivity, fireChatGroupViewActivity.et_msg_chat);
        // After 200 ms the icon is shown again and the chat scrolls to its last message.
        new Handler().postDelayed(new ShowEmojiIconRunnable(fireChatGroupViewActivity), 200);
    }
}
