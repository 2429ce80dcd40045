/*
 * Shows the emoji panel once the soft keyboard is hidden, sizes it to the height the keyboard took
 * up, and scrolls the chat to its last message.
 */
package com.velvotro.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewGroupEmojiPanelShowTask implements Runnable {
    public final ChatViewGroupActivity activity;

    @Override
    public final void run() {
        activity.rel_emojikey.setVisibility(View.VISIBLE);
        // ChatViewGroupKeyboardLayoutListener records mainHeight as the visible frame with the
        // keyboard closed and afterHeight with it open; for 1800 and 1100, the panel becomes 700
        // pixels tall.
        activity.rel_emojikey.getLayoutParams().height = activity.mainHeight - activity.afterHeight;
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = activity.recy_chat_quotation;
        if (recyclerView != null && activity.chatViewAdapter != null) {
            recyclerView.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
        }
    }

    public ChatViewGroupEmojiPanelShowTask(ChatViewGroupActivity activity) {
        this.activity = activity;
    }
}
