/*
 * Removes the row at the given position from the given chat response's list, then passes the
 * shortened response to the chat adapter through UpdateData.
 */
package com.velvotro.chat;

import com.velvotro.networkResponce.ChatResponse;

public final class ChatViewGroupRowRemoveTask implements Runnable {
    public final ChatViewGroupRowDeleteSubscriber owner;
    public final int position;
    public final ChatResponse chatResponse;

    @Override
    public final void run() {
        // remove(int) shifts later rows down: taking position 2 out of five messages leaves four,
        // and the old index 3 becomes 2. An index outside the list throws
        // IndexOutOfBoundsException.
        chatResponse.getChat().remove(position);
        owner.parent.parent.activity.chatViewAdapter.UpdateData(chatResponse);
    }

    public ChatViewGroupRowRemoveTask(ChatViewGroupRowDeleteSubscriber owner, ChatResponse chatResponse, int position) {
        this.owner = owner;
        this.chatResponse = chatResponse;
        this.position = position;
    }
}
