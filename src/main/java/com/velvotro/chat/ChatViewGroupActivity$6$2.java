package com.velvotro.chat;

/**
 * Stops the pull-to-refresh spinner; view calls must happen on the UI thread.
 */
public class ChatViewGroupActivity$6$2 implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivity$6$2(ChatViewGroupActivity$6 subscriber) {
        this.activity = subscriber.activity;
    }

    public void run() {
        this.activity.swipeRefreshChat.setRefreshing(false);
    }
}
