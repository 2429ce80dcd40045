package com.velvotro.chat;

import androidx.recyclerview.widget.RecyclerView;

public final class _$$Lambda$ChatViewActivity$866MY8Ps7MwSUtoEmDqgUHCtfAY implements Runnable {
    public final ChatViewActivity f$0;

    public _$$Lambda$ChatViewActivity$866MY8Ps7MwSUtoEmDqgUHCtfAY(ChatViewActivity chatViewActivity) {
        this.f$0 = chatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatViewActivity chatViewActivity = this.f$0;
        // Emoji panel takes the height freed by the hidden keyboard
        chatViewActivity.rel_emojikey.getLayoutParams().height = chatViewActivity.mainHeight - chatViewActivity.afterHeight;
        chatViewActivity.rel_emojikey.setVisibility(0);
        chatViewActivity.iv_keyboard_icon.setVisibility(0);
        RecyclerView recyclerView = chatViewActivity.recy_chat_quotation;
        if (recyclerView != null && chatViewActivity.chatViewAdapter != null) {
            recyclerView.scrollToPosition(chatViewActivity.chatViewAdapter.getItemCount() - 1);
        }
    }
}
