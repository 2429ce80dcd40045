package com.velvotro.chat;

import com.velvotro.networkResponce.ChatResponse;

public final class _$$Lambda$ChatViewGroupActivity$9$1$1$emW_AbU_TJQVt4Ep9exSj9VHLLE implements Runnable {
    public final ChatViewGroupActivity$9$1$1 owner;
    public final int position;
    public final ChatResponse response;

    @Override
    public final void run() {
        ChatViewGroupActivity$9$1$1 owner = this.owner;
        ChatResponse chatResponse = this.response;
        int i = this.position;
        // Removes by index, so position must be valid in the current list. The adapter then
        // redraws from the same, now shorter, response.
        chatResponse.getChat().remove(i);
        owner.parent.parent.activity.chatViewAdapter.UpdateData(chatResponse);
    }

    public _$$Lambda$ChatViewGroupActivity$9$1$1$emW_AbU_TJQVt4Ep9exSj9VHLLE(ChatViewGroupActivity$9$1$1 owner, ChatResponse chatResponse, int i) {
        this.owner = owner;
        response = chatResponse;
        position = i;
    }
}
