/*
 * Answers the group chat adapter's row events for the activity reached through the subscriber.
 * These include opening contacts, maps, images, documents and member profiles, jumping to a
 * replied-to message, tracking the playing row, deleting a row, and multi-select. It keeps the
 * ChatResponse the adapter was given, so reply lookups search the same list. The methods read and
 * change activity fields directly.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.net.Uri;

import com.velvotro.chat.adaptor.ChatViewGroupAdapter;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.ChatResponse;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class ChatViewGroupAdapterCallback implements ChatViewGroupAdapter.ChatDelete {
    public final ChatViewGroupChatSubscriber callback;
    /**
     * Holds the same subscriber as callback.
     */
    public final ChatViewGroupChatSubscriber parent;
    /**
     * The response whose chat list the adapter shows; reply lookups use its indexes as scroll
     * positions.
     */
    final ChatResponse chatResponse;

    public ChatViewGroupAdapterCallback(ChatViewGroupChatSubscriber callback, ChatResponse chatResponse) {
        this.callback = callback;
        this.parent = callback;
        this.chatResponse = chatResponse;
    }

    /**
     * Left empty, so load-more requests from the adapter do nothing.
     */
    public void loadmore(int i, int i2) {
    }

    public void ContactAdd(String str) {
        try {
            // The string is split at the first '@' only, so "Ann@98765" gives name "Ann" and phone
            // "98765". A string without '@' throws inside the try and no screen opens.
            String[] split = str.split("@", 2);
            Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", split[0]);
            intent.putExtra("phone", split[1]);
            intent.putExtra("phone_type", 3);
            this.callback.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void locationDiration(String str, String str2) {
        // The first argument is appended after "loc:" to form the maps query.
        String str3 = "http://maps.google.com/maps?q=loc:";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str3);
        stringBuilder.append(str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        this.callback.activity.startActivity(intent);
    }

    public void onImageClick(String str) {
        new ImageViewFragment(str, false).show(this.callback.activity.getSupportFragmentManager(), "dialogPop");
    }

    public void onDocClick(String str) {
        // A failure to start a viewer, such as no app for the URI, is caught and printed.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setData(Uri.parse(str));
            this.callback.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReplyMessageClick(int i, ChatResponse.Chat chat) {
        // Runs a linear search for the first row whose chat id matches the reply's target id,
        // ignoring case. Rows with a null id are skipped, and no match leaves the list where it
        // is.
        for (int i2 = 0; i2 < this.chatResponse.getChat().size(); i2++) {
            if (((ChatResponse.Chat) this.chatResponse.getChat().get(i2)).getChatId() != null && ((ChatResponse.Chat) this.chatResponse.getChat().get(i2)).getChatId().equalsIgnoreCase(chat.getChatIdReply())) {
                this.callback.activity.recy_chat_quotation.smoothScrollToPosition(i2);
                return;
            }
        }
    }

    public void playingView(int i) {
        // Acts only when the row changes: with palyView 3 and i 5, row 3 is rebound and 5 is
        // stored. The same row again does nothing.
        if (this.callback.activity.palyView != i) {
            if (this.callback.activity.chatViewAdapter != null) {
                this.callback.activity.chatViewAdapter.notifyItemChanged(this.callback.activity.palyView);
            }
            this.callback.activity.palyView = i;
        }
    }

    public void chatDel(int i, String str) {
        // The delete runs on an IO thread and its result arrives on a new thread, not the UI
        // thread. ChatViewGroupRowDeleteSubscriber receives this callback and the row index.
        this.callback.activity.call.chat_delete_group("getdelChat", str, this.callback.activity.preferenceManager.getSocietyId(), this.callback.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupRowDeleteSubscriber(this, i));
    }

    public void chatClick(ChatResponse.Chat chat, int i, String str) {
        // The profile opens with the message's msgFor as the name and msgBy as the id.
        Intent intent = new Intent(this.callback.activity, NewMemberDetailsActivity.class);
        intent.putExtra("recidentName", chat.getMsgFor());
        intent.putExtra("recidentId", chat.getMsgBy());
        this.callback.activity.startActivity(intent);
    }

    public void playVideo(int i, String str, ChatResponse.Chat chat) {
        this.callback.activity.openFile(new File(str));
    }

    public void onLongClick(int i) {
        // The first long press starts multi-select with a fresh selection list and, if none is
        // active, an action mode whose callback is the activity. Every long press then passes row
        // i to multiSelect.
        if (!this.callback.activity.isMultiSelect) {
            this.callback.activity.selectedMessage = new ArrayList<>();
            this.callback.activity.isMultiSelect = true;
            if (this.callback.activity.actionMode == null) {
                ChatViewGroupActivity chatViewGroupActivity = this.callback.activity;
                chatViewGroupActivity.actionMode = chatViewGroupActivity.startSupportActionMode(this.callback.activity);
            }
        }
        this.callback.activity.multiSelect(i);
    }

    public void onClick(int i) {
        // Outside multi-select, a plain click does nothing here.
        if (this.callback.activity.isMultiSelect) {
            this.callback.activity.multiSelect(i);
        }
    }
}
