/*
 * Shows the emoji image on the keyboard toggle icon and scrolls the chat list to its last item, as
 * a Runnable bound to one activity.
 */
package com.velvotro.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;

public final class ChatViewEmojiIconShowTask implements Runnable {
    public final ChatViewActivity activity;

    @Override
    public final void run() {
        activity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = activity.recy_chat_quotation;
        // Either the list or its adapter may be null, so the scroll is skipped then; with 10 items
        // it targets position 9.
        if (recyclerView != null && activity.chatViewAdapter != null) {
            recyclerView.scrollToPosition(activity.chatViewAdapter.getItemCount() - 1);
        }
    }

    public ChatViewEmojiIconShowTask(ChatViewActivity activity) {
        this.activity = activity;
    }
}
