/*
 * Stops the chat screen's pull-to-refresh spinner; ChatViewGroupDeleteResponseTask posts it 2500
 * ms after a delete response.
 */
package com.velvotro.chat;

public class ChatViewGroupDeleteRefreshStopTask implements Runnable {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupDeleteRefreshStopTask(ChatViewGroupDeleteSubscriber subscriber) {
        this.activity = subscriber.activity;
    }

    public void run() {
        this.activity.swipeRefreshChat.setRefreshing(false);
    }
}
