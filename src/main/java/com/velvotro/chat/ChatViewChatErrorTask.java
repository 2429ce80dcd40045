/*
 * Runnable that puts the chat screen into its failed-load state: it re-enables the record button,
 * logs the error with an "onError: " prefix, hides the spinner and date label, and shows the
 * status text.
 */
package com.velvotro.chat;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class ChatViewChatErrorTask implements Runnable {
    public final ChatViewChatSubscriber callback;
    public final Throwable error;

    public ChatViewChatErrorTask(ChatViewChatSubscriber callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        callback.activity.recordButton.setEnabled(true);
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(error, sb, "retrofitCall");
        // The message list's visibility is left as it was, so messages already loaded stay on
        // screen.
        callback.activity.progressBar.setVisibility(View.GONE);
        callback.activity.tv_stat_chat.setVisibility(View.VISIBLE);
        callback.activity.tv_block_date.setVisibility(View.GONE);
    }
}
