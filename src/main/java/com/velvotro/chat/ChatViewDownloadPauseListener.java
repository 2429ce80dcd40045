package com.velvotro.chat;

import com.downloader.OnPauseListener;

public final class ChatViewDownloadPauseListener implements OnPauseListener {
    /**
     * A single shared instance is reused for every download, as the listener keeps no state.
     */
    public static final ChatViewDownloadPauseListener INSTANCE = new ChatViewDownloadPauseListener();

    @Override
    public final void onPause() {
        // Nothing to do when a download is paused
        boolean assertionsOff = ChatViewActivity.assertionsOff;
    }
}
