// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves: downloads a URL into
// a file over HttpURLConnection on a background thread and reports to the listeners on the main thread.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
