package com.velvotro.chat;

import com.downloader.OnCancelListener;

public final class _$$Lambda$ChatViewActivity$7LL_KVKAhrLMJBmxxrOk15rt3t4 implements OnCancelListener {
    /**
     * The listener has no state, so one static instance is handed to every download instead of a
     * new object.
     */
    public static final _$$Lambda$ChatViewActivity$7LL_KVKAhrLMJBmxxrOk15rt3t4 INSTANCE = new _$$Lambda$ChatViewActivity$7LL_KVKAhrLMJBmxxrOk15rt3t4();

    @Override // com.downloader.OnCancelListener
    public final void onCancel() {
        // Nothing to do when a download is cancelled
        boolean assertionsOff = ChatViewActivity.$assertionsOff;
    }
}
