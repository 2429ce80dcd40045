/*
 * Delayed second step of switching back to the keyboard. It restores the emoji icon, makes the
 * toggle visible and scrolls the chat list to its last item.
 */
package com.velvotro.fireChat;

import android.view.View;

import com.velvotro.R;

public final class ShowEmojiIconRunnable implements Runnable {
    public final FireChatGroupViewActivity activity;

    public ShowEmojiIconRunnable(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void run() {
        FireChatGroupViewActivity fireChatGroupViewActivity = this.activity;
        fireChatGroupViewActivity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        fireChatGroupViewActivity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        // Scrolling needs both the list and its adapter. The target position is the item count
        // minus one, which is the newest message.
        if (fireChatGroupViewActivity.recy_chat_quotation != null && fireChatGroupViewActivity.chatDataAdapter != null) {
            fireChatGroupViewActivity.recy_chat_quotation.scrollToPosition(fireChatGroupViewActivity.chatDataAdapter.getItemCount() - 1);
        }
    }
}
