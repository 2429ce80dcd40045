package com.velvotro.chat;

import com.downloader.OnPauseListener;

public final class _$$Lambda$ChatViewActivity$6KU1EWOihlA4DzaKc0Wl6uhGIes implements OnPauseListener {
    /**
     * A single shared instance is reused for every download, as the listener keeps no state.
     */
    public static final _$$Lambda$ChatViewActivity$6KU1EWOihlA4DzaKc0Wl6uhGIes INSTANCE = new _$$Lambda$ChatViewActivity$6KU1EWOihlA4DzaKc0Wl6uhGIes();

    @Override // com.downloader.OnPauseListener
    public final void onPause() {
        // Nothing to do when a download is paused
        boolean assertionsOff = ChatViewActivity.$assertionsOff;
    }
}
