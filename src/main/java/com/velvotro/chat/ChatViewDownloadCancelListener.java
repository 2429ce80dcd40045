package com.velvotro.chat;

import com.downloader.OnCancelListener;

public final class ChatViewDownloadCancelListener implements OnCancelListener {
    /**
     * The listener has no state, so one static instance is handed to every download instead of a
     * new object.
     */
    public static final ChatViewDownloadCancelListener INSTANCE = new ChatViewDownloadCancelListener();

    @Override
    public final void onCancel() {
        // Nothing to do when a download is cancelled
        boolean assertionsOff = ChatViewActivity.assertionsOff;
    }
}
