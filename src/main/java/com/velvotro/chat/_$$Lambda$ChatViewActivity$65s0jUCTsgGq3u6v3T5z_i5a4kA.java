package com.velvotro.chat;

import com.downloader.OnStartOrResumeListener;

public final class _$$Lambda$ChatViewActivity$65s0jUCTsgGq3u6v3T5z_i5a4kA implements OnStartOrResumeListener {
    /**
     * One shared static instance serves every download, since this listener holds no state.
     */
    public static final _$$Lambda$ChatViewActivity$65s0jUCTsgGq3u6v3T5z_i5a4kA INSTANCE = new _$$Lambda$ChatViewActivity$65s0jUCTsgGq3u6v3T5z_i5a4kA();

    @Override // com.downloader.OnStartOrResumeListener
    public final void onStartOrResume() {
        // Nothing to do when a download starts or resumes
        boolean assertionsOff = ChatViewActivity.$assertionsOff;
    }
}
