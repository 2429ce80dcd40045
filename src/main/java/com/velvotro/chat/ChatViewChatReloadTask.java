/*
 * Runnable that reloads the activity's chat by calling getChats with "2".
 */
package com.velvotro.chat;

public final class ChatViewChatReloadTask implements Runnable {
    public final ChatViewActivity activity;

    public ChatViewChatReloadTask(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getChats("2");
    }
}
