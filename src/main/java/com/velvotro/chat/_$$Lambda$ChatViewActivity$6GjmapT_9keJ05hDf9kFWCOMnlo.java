package com.velvotro.chat;

public final class _$$Lambda$ChatViewActivity$6GjmapT_9keJ05hDf9kFWCOMnlo implements Runnable {
    public final ChatViewActivity f$0;

    public _$$Lambda$ChatViewActivity$6GjmapT_9keJ05hDf9kFWCOMnlo(ChatViewActivity chatViewActivity) {
        this.f$0 = chatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Calls getChats with mode "2" on the held activity when run.
        this.f$0.getChats("2");
    }
}
