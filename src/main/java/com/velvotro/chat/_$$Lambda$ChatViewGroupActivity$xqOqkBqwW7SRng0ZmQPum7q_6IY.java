package com.velvotro.chat;

import com.velvotro.R;

public final class _$$Lambda$ChatViewGroupActivity$xqOqkBqwW7SRng0ZmQPum7q_6IY implements Runnable {
    public final ChatViewGroupActivity activity;

    public _$$Lambda$ChatViewGroupActivity$xqOqkBqwW7SRng0ZmQPum7q_6IY(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    /**
     * Shows the emoji icon again and scrolls the chat to its last item.
     */
    public final void run() {
        ChatViewGroupActivity chatViewGroupActivity = this.activity;
        chatViewGroupActivity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        chatViewGroupActivity.iv_keyboard_icon.setVisibility(0);
        // Both views may be null here. With zero items the scroll target becomes -1.
        if (chatViewGroupActivity.recy_chat_quotation != null && chatViewGroupActivity.chatViewAdapter != null) {
            chatViewGroupActivity.recy_chat_quotation.scrollToPosition(chatViewGroupActivity.chatViewAdapter.getItemCount() - 1);
        }
    }
}
