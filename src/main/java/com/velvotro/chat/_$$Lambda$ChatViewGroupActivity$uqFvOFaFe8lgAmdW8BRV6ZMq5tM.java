package com.velvotro.chat;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;
import com.velvotro.utils.Tools;

public final class _$$Lambda$ChatViewGroupActivity$uqFvOFaFe8lgAmdW8BRV6ZMq5tM implements View.OnClickListener {
    public final ChatViewGroupActivity activity;

    public _$$Lambda$ChatViewGroupActivity$uqFvOFaFe8lgAmdW8BRV6ZMq5tM(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    /**
     * Toggles between the soft keyboard and the emoji panel. Icon tag "0" marks keyboard mode and
     * "1" marks emoji mode.
     */
    public final void onClick(View view) {
        ChatViewGroupActivity chatViewGroupActivity = this.activity;
        // The tag must be set before the first click. Otherwise getTag() returns null and this
        // line throws.
        if (chatViewGroupActivity.iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(chatViewGroupActivity);
            chatViewGroupActivity.iv_keyboard_icon.setTag("1");
            chatViewGroupActivity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // The follow-up runs 180 ms after the hide request.
            new Handler().postDelayed(new _$$Lambda$ChatViewGroupActivity$7A8NDZY0ZxwjNLQrzJH5tG5h9_8(chatViewGroupActivity), 180L);
            return;
        }
        chatViewGroupActivity.rel_emojikey.setVisibility(8);
        chatViewGroupActivity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        chatViewGroupActivity.iv_keyboard_icon.setTag("0");
        Tools.showSoftKeyboard(chatViewGroupActivity, chatViewGroupActivity.et_msg_chat);
        // 200 ms after asking for the keyboard, the icon is restored and the chat is scrolled.
        new Handler().postDelayed(new _$$Lambda$ChatViewGroupActivity$xqOqkBqwW7SRng0ZmQPum7q_6IY(chatViewGroupActivity), 200L);
    }
}
