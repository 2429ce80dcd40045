package com.velvotro.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class _$$Lambda$ChatViewGroupActivity$7A8NDZY0ZxwjNLQrzJH5tG5h9_8 implements Runnable {
    public final ChatViewGroupActivity activity;

    @Override
    public final void run() {
        ChatViewGroupActivity chatViewGroupActivity = this.activity;
        chatViewGroupActivity.rel_emojikey.setVisibility(View.VISIBLE);
        // Panel height is the keyboard height, the closed visible height minus the open one, e.g.
        // 1800 - 1100 = 700px. Both values stay 0 until measured, which gives a height of 0.
        chatViewGroupActivity.rel_emojikey.getLayoutParams().height = chatViewGroupActivity.mainHeight - chatViewGroupActivity.afterHeight;
        chatViewGroupActivity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = chatViewGroupActivity.recy_chat_quotation;
        // The scroll is skipped until both the list and its adapter exist.
        if (recyclerView != null && chatViewGroupActivity.chatViewAdapter != null) {
            recyclerView.scrollToPosition(chatViewGroupActivity.chatViewAdapter.getItemCount() - 1);
        }
    }

    public _$$Lambda$ChatViewGroupActivity$7A8NDZY0ZxwjNLQrzJH5tG5h9_8(ChatViewGroupActivity chatViewGroupActivity) {
        activity = chatViewGroupActivity;
    }
}
