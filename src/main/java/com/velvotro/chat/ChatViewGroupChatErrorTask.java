/*
 * Shows a failed group chat load by logging the error's localized message, prefixed "onError: ",
 * under the retrofitCall tag. It then hides the progress bar, shows the status text and resets
 * flag_read to "0".
 */
package com.velvotro.chat;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class ChatViewGroupChatErrorTask implements Runnable {
    public final ChatViewGroupChatSubscriber owner;
    public final Throwable error;

    @Override
    public final void run() {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(error, new StringBuilder().append("onError: "), "retrofitCall");
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.tv_stat_chat.setVisibility(View.VISIBLE);
        owner.activity.flag_read = "0";
    }

    public ChatViewGroupChatErrorTask(ChatViewGroupChatSubscriber owner, Throwable throwable) {
        this.owner = owner;
        error = throwable;
    }
}
