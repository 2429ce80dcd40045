/*
 * Runs 200 ms after the emoji panel is closed. It restores the emoji icon, keeps it visible, and
 * scrolls the chat to its last item when both the list and the adapter exist.
 */
package com.velvotro.chat;

import android.view.View;

import com.velvotro.R;

public final class ChatViewGroupEmojiIconShowTask implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupEmojiIconShowTask(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        if (activity.recy_chat_quotation != null && activity.chatViewAdapter != null) {
            // For an adapter holding 8 items, this scrolls to position 7.
            activity.recy_chat_quotation.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
        }
    }
}
