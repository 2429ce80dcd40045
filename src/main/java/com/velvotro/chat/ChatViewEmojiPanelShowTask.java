/*
 * Shows the emoji panel in the space the keyboard left and keeps the newest chat row in view.
 */
package com.velvotro.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewEmojiPanelShowTask implements Runnable {
    public final ChatViewActivity activity;

    public ChatViewEmojiPanelShowTask(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Emoji panel takes the height freed by the hidden keyboard
        activity.rel_emojikey.getLayoutParams().height = activity.mainHeight - activity.afterHeight;
        // With mainHeight 1800 and afterHeight 1100 the panel gets 700 px before it becomes
        // visible.
        activity.rel_emojikey.setVisibility(View.VISIBLE);
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = activity.recy_chat_quotation;
        // Either may still be null before the chat first loads, and then only the scroll is
        // skipped.
        if (recyclerView != null && activity.chatViewAdapter != null) {
            // The last row's index is the count minus one, so 40 rows scroll to index 39.
            recyclerView.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
        }
    }
}
