package com.velvotro.chat;

import com.downloader.OnStartOrResumeListener;

public final class ChatViewDownloadStartListener implements OnStartOrResumeListener {
    /**
     * One shared static instance serves every download, since this listener holds no state.
     */
    public static final ChatViewDownloadStartListener INSTANCE = new ChatViewDownloadStartListener();

    @Override
    public final void onStartOrResume() {
        // Nothing to do when a download starts or resumes
        boolean assertionsOff = ChatViewActivity.assertionsOff;
    }
}
