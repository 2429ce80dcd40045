package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$ChatViewActivity$4$5w7vZaJDil238PT9OFgL0ylDDaw implements Runnable {
    public final ChatViewActivity$4 f$0;
    public final Throwable f$1;

    public _$$Lambda$ChatViewActivity$4$5w7vZaJDil238PT9OFgL0ylDDaw(ChatViewActivity$4 callback, Throwable th) {
        this.f$0 = callback;
        this.f$1 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatViewActivity$4 callback = this.f$0;
        Throwable th = this.f$1;
        callback.this$0.recordButton.setEnabled(true);
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        GeneratedOutlineSupport.outline121(th, sb, "retrofitCall");
        callback.this$0.progressBar.setVisibility(8);
        callback.this$0.tv_stat_chat.setVisibility(0);
        callback.this$0.tv_block_date.setVisibility(8);
    }
}
