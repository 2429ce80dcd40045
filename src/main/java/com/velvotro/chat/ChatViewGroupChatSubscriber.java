/*
 * Applies a chat-list response from an RxJava call to the group chat screen, on the UI thread.
 * Each response, and each error, first hides the progress bar and stops the swipe-refresh spinner.
 * On status "200", the first response builds the adapter. Later responses either replace the
 * stored list or append the new page to it, depending on the activity's flag_read, and the list
 * then scrolls to its last message. Any other status shows the empty-state text only when no
 * messages are held.
 */
package com.velvotro.chat;

import android.view.View;

import com.velvotro.chat.adaptor.ChatViewGroupAdapter;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

public class ChatViewGroupChatSubscriber extends Subscriber {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupChatSubscriber(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
    }

    /**
     * Errors only log and reset the loading indicators, so the messages already shown stay as they
     * are.
     */
    public void onError(Throwable th) {
        this.activity.runOnUiThread(() -> {
            Tools.log("retrofitCall", "onError: " + th.getMessage());
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.swipeRefreshChat.setRefreshing(false);
        });
    }

    /**
     * The cast happens before the hop to the UI thread, so a value of another type throws here, on
     * the calling thread.
     */
    public void onNext(Object obj) {
        ChatResponse chatResponse = (ChatResponse) obj;
        this.activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            activity.swipeRefreshChat.setRefreshing(false);
            // The status is compared as text, ignoring case, so only the string "200" counts as
            // success, and getStatus must not return null.
            if (chatResponse.getStatus().equalsIgnoreCase("200")) {
                activity.recy_chat_quotation.setVisibility(View.VISIBLE);
                activity.tv_stat_chat.setVisibility(View.GONE);
                // With no block record, the block date and the message input row keep their
                // current state.
                if (chatResponse.getChatBlock() != null) {
                    activity.tv_block_date.setText("Block date : " + chatResponse.getChatBlock().getDisableDate());
                    // A disable status of "0" shows the message input row; any other value hides
                    // it.
                    if (chatResponse.getChatBlock().getDisableStatus().equalsIgnoreCase("0")) {
                        activity.linLayMessage.setVisibility(View.VISIBLE);
                    } else {
                        activity.linLayMessage.setVisibility(View.GONE);
                    }
                }
                // A null chatRespData marks the first successful load: the adapter is built once
                // here, and later loads reuse it through UpdateData.
                if (activity.chatRespData == null) {
                    activity.chatRespData = chatResponse;
                    activity.chatViewAdapter = new ChatViewGroupAdapter(activity, activity.chatRespData, new ChatViewGroupAdapterCallback(this, chatResponse));
                    activity.recy_chat_quotation.setAdapter(activity.chatViewAdapter);
                    // Scrolls to the last index: for 12 messages, that is position 11.
                    activity.recy_chat_quotation.scrollToPosition(activity.chatRespData.getChat().size() - 1);
                } else {
                    // "1" reloads the whole list, anything else appends the next page
                    if (activity.flag_read.equalsIgnoreCase("1")) {
                        activity.chatRespData = chatResponse;
                        activity.chatViewAdapter.UpdateData(activity.chatRespData);
                    } else {
                        // Appending changes the list that chatRespData already holds in place, and
                        // then copies the response's page number onto it.
                        activity.chatRespData.getChat().addAll(chatResponse.getChat());
                        activity.chatRespData.setPage(chatResponse.getPage());
                        activity.chatViewAdapter.UpdateData(activity.chatRespData);
                    }
                    activity.recy_chat_quotation.scrollToPosition(activity.chatRespData.getChat().size() - 1);
                }
            } else {
                // A non-200 response keeps any messages already shown and reveals the empty-state
                // text only when nothing has been loaded.
                if (activity.chatRespData == null || activity.chatRespData.getChat().size() == 0) {
                    activity.tv_stat_chat.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
