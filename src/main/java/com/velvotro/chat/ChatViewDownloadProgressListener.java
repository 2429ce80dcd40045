/*
 * Gives downloads one shared progress callback, which only reads the activity's static
 * assertionsOff flag.
 */
package com.velvotro.chat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class ChatViewDownloadProgressListener implements OnProgressListener {
    /**
     * The listener holds no fields, so this single instance can serve every download.
     */
    public static final ChatViewDownloadProgressListener INSTANCE = new ChatViewDownloadProgressListener();

    @Override
    public final void onProgress(Progress progress) {
        boolean assertionsOff = ChatViewActivity.assertionsOff;
    }
}
