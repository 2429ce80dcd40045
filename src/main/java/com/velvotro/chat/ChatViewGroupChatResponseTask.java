/*
 * Applies a group chat answer to ChatViewGroupActivity. A status of "200" shows the messages, and
 * any other status shows the status text in place of the list. In both cases flag_read returns to
 * "0" and unread_Count to 0 first.
 */
package com.velvotro.chat;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.chat.adaptor.ChatViewGroupAdapter;
import com.velvotro.networkResponce.ChatResponse;

import java.util.Collections;

public final class ChatViewGroupChatResponseTask implements Runnable {
    public final ChatViewGroupChatSubscriber owner;
    public final ChatResponse chatResponse;

    @Override
    public final void run() {
        owner.activity.flag_read = "0";
        owner.activity.unread_Count = 0;
        new Gson().toJson(chatResponse);
        if (chatResponse.getStatus().equalsIgnoreCase("200")) {
            // The list is reversed in place, so chatRespData, the adapter and the new callback all
            // share this order. The last index is therefore the row that scrollToPosition targets.
            Collections.reverse(chatResponse.getChat());
            owner.activity.chatRespData = chatResponse;
            owner.activity.progressBar.setVisibility(View.GONE);
            owner.activity.recy_chat_quotation.setVisibility(View.VISIBLE);
            owner.activity.tv_stat_chat.setVisibility(View.GONE);
            // The adapter is created only on the first successful answer; later answers pass the
            // new data to UpdateData.
            if (owner.activity.chatViewAdapter != null) {
                owner.activity.chatViewAdapter.UpdateData(chatResponse);
            } else {
                owner.activity.chatViewAdapter = new ChatViewGroupAdapter(owner.activity, chatResponse, owner.activity.tv_block_date);
                owner.activity.recy_chat_quotation.setAdapter(owner.activity.chatViewAdapter);
            }
            owner.activity.recy_chat_quotation.scrollToPosition(chatResponse.getChat().size() - 1);
            // A new callback is set on every answer, so reply lookups search this response's list.
            owner.activity.chatViewAdapter.setUpInterface(new ChatViewGroupAdapterCallback(owner, chatResponse));
            return;
        }
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.recy_chat_quotation.setVisibility(View.GONE);
        owner.activity.tv_stat_chat.setVisibility(View.VISIBLE);
    }

    public ChatViewGroupChatResponseTask(ChatViewGroupChatSubscriber owner, ChatResponse chatResponse) {
        this.owner = owner;
        this.chatResponse = chatResponse;
    }
}
