package com.velvotro.fireChat;

/**
 * Posted by FireChatRefreshListener to hide the refresh spinner once the delay ends.
 */
public final class FireChatRefreshDoneRunnable implements Runnable {
    public final FireChatViewActivity$2 owner;

    @Override
    public final void run() {
        this.owner.this$0.swipeRefreshChat.setRefreshing(false);
    }

    public FireChatRefreshDoneRunnable(FireChatViewActivity$2 owner) {
        this.owner = owner;
    }
}
