/*
 * On a pull to refresh, keeps the spinner showing and sets flag_read to "0", so
 * ChatViewGroupChatSubscriber appends the response to the list it already holds. It then reloads
 * the chats and stops the spinner 2500 ms later.
 */
package com.velvotro.chat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatViewGroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatViewGroupStoragePermissionHandler owner;

    @Override
    public final void onRefresh() {
        owner.activity.swipeRefreshChat.setRefreshing(true);
        owner.activity.flag_read = "0";
        owner.activity.getChats();
        new Handler().postDelayed(new ChatViewGroupRefreshStopTask(owner), 2500);
    }

    public ChatViewGroupRefreshListener(ChatViewGroupStoragePermissionHandler owner) {
        this.owner = owner;
    }
}
