package com.velvotro.chat;

public final class _$$Lambda$ChatViewGroupActivity$2$EWmYPnGM2dPS7BYPNdUFT3bBkEQ implements Runnable {
    public final ChatViewGroupActivity$2 owner;

    @Override
    public final void run() {
        // Stops the refresh spinner 2.5 seconds after a pull, whether or not the reload has
        // finished.
        owner.activity.swipeRefreshChat.setRefreshing(false);
    }

    public _$$Lambda$ChatViewGroupActivity$2$EWmYPnGM2dPS7BYPNdUFT3bBkEQ(ChatViewGroupActivity$2 owner) {
        this.owner = owner;
    }
}
