package com.velvotro.chat;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class _$$Lambda$ChatViewGroupActivity$2$_0mldl1vw1Jy9xtGcZRRl4vu_oA implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatViewGroupActivity$2 owner;

    @Override
    public final void onRefresh() {
        ChatViewGroupActivity$2 owner = this.owner;
        owner.activity.swipeRefreshChat.setRefreshing(true);
        // flag_read is reset to "0" before the reload.
        owner.activity.flag_read = "0";
        owner.activity.getChats();
        // The spinner stops on a fixed 2500 ms timer, not when getChats finishes. Handler() binds
        // to the current looper, which is the UI thread for refresh callbacks.
        new Handler().postDelayed(new _$$Lambda$ChatViewGroupActivity$2$EWmYPnGM2dPS7BYPNdUFT3bBkEQ(owner), 2500);
    }

    public _$$Lambda$ChatViewGroupActivity$2$_0mldl1vw1Jy9xtGcZRRl4vu_oA(ChatViewGroupActivity$2 owner) {
        this.owner = owner;
    }
}
