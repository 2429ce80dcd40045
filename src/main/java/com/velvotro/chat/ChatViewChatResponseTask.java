/*
 * Runnable that applies one chat response to ChatViewActivity, writing straight into its fields.
 * It first sets the block banner, the send and attachment buttons and the block menu title from
 * the block status. Then, on status "200", it builds or updates the adapter, decides by mode
 * whether to scroll or show the new-messages banner, and resets the adapter callback. Any other
 * status hides the list and shows the status text.
 */
package com.velvotro.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.chat.adaptor.ChatViewAdapter;
import com.velvotro.networkResponce.ChatResponse;

import java.util.Objects;

public final class ChatViewChatResponseTask implements Runnable {
    public final ChatViewChatSubscriber callback;
    public final ChatResponse chatResponse;
    /**
     * Scroll mode: "1" always jumps to the last item, and "2" scrolls only near the bottom and
     * then calls callReadToUser. Any other value also jumps to the end.
     */
    public final String mode;

    public ChatViewChatResponseTask(ChatViewChatSubscriber callback, ChatResponse chatResponse, String mode) {
        this.callback = callback;
        this.chatResponse = chatResponse;
        this.mode = mode;
    }

    @Override
    public final void run() {
        boolean hasNewItems;
        boolean firstLoad = false;
        Objects.requireNonNull(callback);
        new Gson().toJson(chatResponse);
        // Re-enabled on every response, success or not, as in the error task.
        callback.activity.recordButton.setEnabled(true);
        // Block status is read only when sentTo is "0". For any other sentTo, the banner is hidden
        // and both buttons are made clickable.
        if (callback.activity.sentTo.equalsIgnoreCase("0")) {
            // A null or "0" status means no block: the menu's first item becomes "Block" and
            // selfBlock is set to false. popupMenu must already hold at least one item, or
            // getItem(0) throws.
            if (chatResponse.getBlockStatus() == null || chatResponse.getBlockStatus().equalsIgnoreCase("0")) {
                callback.activity.tv_block_data.setVisibility(View.GONE);
                callback.activity.iv_btn_send.setClickable(true);
                callback.activity.imgAttachment.setClickable(true);
                callback.activity.selfBlock = false;
                callback.activity.animals = new String[]{"Block"};
                callback.activity.strBlockUnBlock = "Block";
                callback.activity.popupMenu.getMenu().getItem(0).setTitle(callback.activity.strBlockUnBlock);
            } else {
                callback.activity.tv_block_data.setVisibility(View.VISIBLE);
                // "1" shows userName followed by the you_are_block_by text and stops send and
                // attachment from taking clicks. The menu title and selfBlock keep their previous
                // values.
                if (chatResponse.getBlockStatus().equalsIgnoreCase("1")) {
                    TextView textView = callback.activity.tv_block_data;
                    StringBuilder sb = new StringBuilder();
                    sb.append(callback.activity.userName);
                    sb.append(" ");
                    GeneratedOutlineSupport.appendLanguageTextAndShow(callback.activity.preferenceManager, "you_are_block_by", sb, textView);
                    callback.activity.iv_btn_send.setClickable(false);
                    callback.activity.imgAttachment.setClickable(false);
                } else {
                    // Any other status shows the block_by_you text and keeps sending possible. The
                    // menu now offers "Unblock" and selfBlock becomes true.
                    TextView textView2 = callback.activity.tv_block_data;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(callback.activity.userName);
                    sb2.append(" ");
                    GeneratedOutlineSupport.appendLanguageTextAndShow(callback.activity.preferenceManager, "block_by_you", sb2, textView2);
                    callback.activity.iv_btn_send.setClickable(true);
                    callback.activity.imgAttachment.setClickable(true);
                    callback.activity.animals = new String[]{"Unblock"};
                    callback.activity.strBlockUnBlock = "Unblock";
                    callback.activity.popupMenu.getMenu().getItem(0).setTitle(callback.activity.strBlockUnBlock);
                    callback.activity.selfBlock = true;
                }
            }
        } else {
            callback.activity.tv_block_data.setVisibility(View.GONE);
            callback.activity.iv_btn_send.setClickable(true);
            callback.activity.imgAttachment.setClickable(true);
        }
        // The block handling above runs whatever the status is; only "200" counts as a loaded
        // chat.
        if (chatResponse.getStatus().equalsIgnoreCase("200")) {
            callback.activity.chatRespData = chatResponse;
            callback.activity.progressBar.setVisibility(View.GONE);
            callback.activity.recy_chat_quotation.setVisibility(View.VISIBLE);
            callback.activity.tv_stat_chat.setVisibility(View.GONE);
            if (callback.activity.chatViewAdapter != null) {
                callback.activity.chatViewAdapter.UpdateData(callback.activity.chatRespData);
                // lastCount only moves up. For example, lastCount 40 with 43 items now gives
                // hasNewItems true and lastCount 43; another load with 43 items gives false.
                if (callback.activity.lastCount < callback.activity.chatViewAdapter.getItemCount()) {
                    callback.activity.lastCount = callback.activity.chatViewAdapter.getItemCount();
                    hasNewItems = true;
                } else {
                    hasNewItems = false;
                }
            } else {
                callback.activity.chatViewAdapter = new ChatViewAdapter(callback.activity, callback.activity.chatRespData, callback.activity.tv_block_date);
                callback.activity.recy_chat_quotation.setAdapter(callback.activity.chatViewAdapter);
                // Allows up to 50 spare views each for view types 7 and 8 in the recycled pool.
                callback.activity.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(7, 50);
                callback.activity.recy_chat_quotation.getRecycledViewPool().setMaxRecycledViews(8, 50);
                callback.activity.lastCount = callback.activity.chatViewAdapter.getItemCount();
                hasNewItems = false;
                firstLoad = true;
            }
            if (mode.equalsIgnoreCase("1")) {
                if (!(callback.activity.recy_chat_quotation == null || callback.activity.chatViewAdapter == null)) {
                    callback.activity.recy_chat_quotation.scrollToPosition(callback.activity.chatViewAdapter.getItemCount() - 1);
                }
            } else if (mode.equalsIgnoreCase("2")) {
                RecyclerView.LayoutManager layoutManager = callback.activity.recy_chat_quotation.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                // The cast requires a LinearLayoutManager. With 60 items and the last visible item
                // at 52, the gap is 8, over 5, so the list stays put and the banner shows only if
                // items were added. With the last visible item at 56, the gap is 4, so the banner
                // hides and the list jumps to the end.
                int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Far from the bottom: only flag new messages instead of scrolling
                if (callback.activity.chatViewAdapter.getItemCount() - findLastVisibleItemPosition > 5) {
                    if (hasNewItems) {
                        callback.activity.relLayNewMessage.setVisibility(View.VISIBLE);
                    } else {
                        callback.activity.relLayNewMessage.setVisibility(View.GONE);
                    }
                } else {
                    callback.activity.relLayNewMessage.setVisibility(View.GONE);
                    if (!(callback.activity.recy_chat_quotation == null || callback.activity.chatViewAdapter == null)) {
                        callback.activity.recy_chat_quotation.scrollToPosition(callback.activity.chatViewAdapter.getItemCount() - 1);
                    }
                }
                callback.activity.callReadToUser();
            } else if (!(callback.activity.recy_chat_quotation == null || callback.activity.chatViewAdapter == null)) {
                callback.activity.recy_chat_quotation.scrollToPosition(callback.activity.chatViewAdapter.getItemCount() - 1);
            }
            RecyclerView recyclerView = callback.activity.recy_chat_quotation;
            if (recyclerView != null && firstLoad) {
                // The scroll listener is added once, when the adapter is first built.
                recyclerView.addOnScrollListener(new ChatViewChatScrollListener(callback));
            }
            // A new callback is set on every successful load, so the adapter's callbacks always
            // see the latest response.
            ChatViewAdapterCallback adapterInterface = new ChatViewAdapterCallback(callback, chatResponse);
            callback.activity.chatViewAdapter.setUpInterface(adapterInterface);
            return;
        }
        // Non-200: the list, spinner and date label are hidden and the status text is shown. The
        // adapter and chatRespData keep their values from the last success.
        callback.activity.tv_block_date.setVisibility(View.GONE);
        callback.activity.progressBar.setVisibility(View.GONE);
        callback.activity.recy_chat_quotation.setVisibility(View.GONE);
        callback.activity.tv_stat_chat.setVisibility(View.VISIBLE);
    }
}
