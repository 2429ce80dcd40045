/*
 * Delayed second step of opening the emoji panel. It sizes the panel to the space the keyboard
 * used, shows the panel and the toggle icon, and scrolls the chat to its last message.
 */
package com.velvotro.fireChat;

import android.view.View;

public final class ShowEmojiKeyboardRunnable implements Runnable {
    public final FireChatGroupViewActivity activity;

    public ShowEmojiKeyboardRunnable(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void run() {
        FireChatGroupViewActivity fireChatGroupViewActivity = this.activity;
        // The emoji panel takes the space the soft keyboard occupied
        fireChatGroupViewActivity.rel_emojikey.getLayoutParams().height = fireChatGroupViewActivity.mainHeight - fireChatGroupViewActivity.afterHeight;
        // Example: a mainHeight of 1900 and an afterHeight of 1100 give an 800 px panel. The
        // height is set before the panel is made visible, so the layout pass that follows applies
        // it.
        fireChatGroupViewActivity.rel_emojikey.setVisibility(View.VISIBLE);
        fireChatGroupViewActivity.iv_keyboard_icon.setVisibility(View.VISIBLE);
        // Scrolling is skipped unless both the list and its adapter exist.
        if (fireChatGroupViewActivity.recy_chat_quotation != null && fireChatGroupViewActivity.chatDataAdapter != null) {
            fireChatGroupViewActivity.recy_chat_quotation.scrollToPosition(fireChatGroupViewActivity.chatDataAdapter.getItemCount() - 1);
        }
    }
}
