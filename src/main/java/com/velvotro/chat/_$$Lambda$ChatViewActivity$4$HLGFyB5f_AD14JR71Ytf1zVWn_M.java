package com.velvotro.chat;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.chat.adaptor.ChatViewAdapter;
import com.velvotro.networkResponce.ChatResponse;

import java.util.Objects;

public final class _$$Lambda$ChatViewActivity$4$HLGFyB5f_AD14JR71Ytf1zVWn_M implements Runnable {
    public final ChatViewActivity$4 f$0;
    public final ChatResponse f$1;
    public final String f$2;

    public _$$Lambda$ChatViewActivity$4$HLGFyB5f_AD14JR71Ytf1zVWn_M(ChatViewActivity$4 callback, ChatResponse chatResponse, String str) {
        this.f$0 = callback;
        this.f$1 = chatResponse;
        this.f$2 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean hasNewItems;
        boolean firstLoad = false;
        ChatViewActivity$4 callback = this.f$0;
        ChatResponse chatResponse = this.f$1;
        String str = this.f$2;
        Objects.requireNonNull(callback);
        new Gson().toJson(chatResponse);
        callback.this$0.recordButton.setEnabled(true);
        // Block state is read only when sentTo is "0". Otherwise the banner is hidden and sending
        // and attachments stay enabled.
        if (callback.this$0.sentTo.equalsIgnoreCase("0")) {
            // A null or "0" block status means no block, so the menu offers "Block" and selfBlock
            // is cleared.
            if (chatResponse.getBlockStatus() == null || chatResponse.getBlockStatus().equalsIgnoreCase("0")) {
                callback.this$0.tv_block_data.setVisibility(8);
                callback.this$0.iv_btn_send.setClickable(true);
                callback.this$0.imgAttachment.setClickable(true);
                callback.this$0.selfBlock = false;
                callback.this$0.animals = new String[]{"Block"};
                callback.this$0.strBlockUnBlock = "Block";
                callback.this$0.popupMenu.getMenu().getItem(0).setTitle(callback.this$0.strBlockUnBlock);
            } else {
                callback.this$0.tv_block_data.setVisibility(0);
                // Status "1" disables sending and attachments. Any other non-"0" value keeps them
                // enabled, sets selfBlock and offers "Unblock".
                if (chatResponse.getBlockStatus().equalsIgnoreCase("1")) {
                    TextView textView = callback.this$0.tv_block_data;
                    StringBuilder sb = new StringBuilder();
                    sb.append(callback.this$0.userName);
                    sb.append(" ");
                    GeneratedOutlineSupport.outline105(callback.this$0.preferenceManager, "you_are_block_by", sb, textView);
                    callback.this$0.iv_btn_send.setClickable(false);
                    callback.this$0.imgAttachment.setClickable(false);
                } else {
                    TextView textView2 = callback.this$0.tv_block_data;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(callback.this$0.userName);
                    sb2.append(" ");
                    GeneratedOutlineSupport.outline105(callback.this$0.preferenceManager, "block_by_you", sb2, textView2);
                    callback.this$0.iv_btn_send.setClickable(true);
                    callback.this$0.imgAttachment.setClickable(true);
                    callback.this$0.animals = new String[]{"Unblock"};
                    callback.this$0.strBlockUnBlock = "Unblock";
                    callback.this$0.popupMenu.getMenu().getItem(0).setTitle(callback.this$0.strBlockUnBlock);
                    callback.this$0.selfBlock = true;
                }
            }
        } else {
            callback.this$0.tv_block_data.setVisibility(8);
            callback.this$0.iv_btn_send.setClickable(true);
            callback.this$0.imgAttachment.setClickable(true);
        }
        // getStatus() must not be null here, or this throws before any list update.
        if (chatResponse.getStatus().equalsIgnoreCase("200")) {
            callback.this$0.chatRespData = chatResponse;
            callback.this$0.progressBar.setVisibility(8);
            callback.this$0.recy_chat_quotation.setVisibility(0);
            callback.this$0.tv_stat_chat.setVisibility(8);
            if (callback.this$0.chatViewAdapter != null) {
                callback.this$0.chatViewAdapter.UpdateData(callback.this$0.chatRespData);
                // lastCount only ever grows, so hasNewItems is true only when a refresh brings
                // more items than were last seen, e.g. 40 then 43.
                if (callback.this$0.lastCount < callback.this$0.chatViewAdapter.getItemCount()) {
                    callback.this$0.lastCount = callback.this$0.chatViewAdapter.getItemCount();
                    hasNewItems = true;
                } else {
                    hasNewItems = false;
                }
            } else {
                // The first response builds the adapter and its count becomes the baseline, so a
                // first load never flags new messages.
                callback.this$0.chatViewAdapter = new ChatViewAdapter(callback.this$0, callback.this$0.chatRespData, callback.this$0.tv_block_date);
                callback.this$0.recy_chat_quotation.setAdapter(callback.this$0.chatViewAdapter);
                // The recycled view pools for view types 7 and 8 each hold up to 50 views.
                callback.this$0.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(7, 50);
                callback.this$0.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(8, 50);
                callback.this$0.lastCount = callback.this$0.chatViewAdapter.getItemCount();
                hasNewItems = false;
                firstLoad = true;
            }
            if (str.equalsIgnoreCase("1")) {
                if (!(callback.this$0.recy_chat_quotation == null || callback.this$0.chatViewAdapter == null)) {
                    callback.this$0.recy_chat_quotation.scrollToPosition(callback.this$0.chatViewAdapter.getItemCount() - 1);
                }
            } else if (str.equalsIgnoreCase("2")) {
                RecyclerView.LayoutManager layoutManager = callback.this$0.recy_chat_quotation.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Far from the bottom: only flag new messages instead of scrolling
                if (callback.this$0.chatViewAdapter.getItemCount() - findLastVisibleItemPosition > 5) {
                    if (hasNewItems) {
                        callback.this$0.relLayNewMessage.setVisibility(0);
                    } else {
                        callback.this$0.relLayNewMessage.setVisibility(8);
                    }
                } else {
                    callback.this$0.relLayNewMessage.setVisibility(8);
                    if (!(callback.this$0.recy_chat_quotation == null || callback.this$0.chatViewAdapter == null)) {
                        callback.this$0.recy_chat_quotation.scrollToPosition(callback.this$0.chatViewAdapter.getItemCount() - 1);
                    }
                }
                // Only mode "2" calls callReadToUser.
                callback.this$0.callReadToUser();
            } else if (!(callback.this$0.recy_chat_quotation == null || callback.this$0.chatViewAdapter == null)) {
                callback.this$0.recy_chat_quotation.scrollToPosition(callback.this$0.chatViewAdapter.getItemCount() - 1);
            }
            RecyclerView recyclerView = callback.this$0.recy_chat_quotation;
            if (recyclerView != null && firstLoad) {
                // The scroll listener is added once, when the adapter is first built.
                recyclerView.addOnScrollListener(new ChatViewActivity$4$1(callback));
            }
            ChatViewActivity$4$2 adapterInterface = new ChatViewActivity$4$2(callback, chatResponse);
            // The adapter interface is rebuilt around the latest response.
            callback.this$0.chatViewAdapter.setUpInterface(adapterInterface);
            return;
        }
        // Any status other than "200" hides the list and the block date and shows the status text.
        callback.this$0.tv_block_date.setVisibility(8);
        callback.this$0.progressBar.setVisibility(8);
        callback.this$0.recy_chat_quotation.setVisibility(8);
        callback.this$0.tv_stat_chat.setVisibility(0);
    }
}
