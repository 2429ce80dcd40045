/*
 * A stateless callback, shared through INSTANCE, that only writes a debug log line when the media
 * scanner has finished a file. It ignores path and uri.
 */
package com.velvotro.timeline;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class SingleFeedActivityScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SingleFeedActivityScanCompletedListener INSTANCE = new SingleFeedActivityScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("Tag", "Scan finished. You can view the image in the gallery now.");
    }
}
