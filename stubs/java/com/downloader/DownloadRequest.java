// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * One download: the file is written to dirPath/fileName; listeners are told on the main thread.
 */
public class DownloadRequest {
    private final DownloadRequestBuilder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * This listener is stored but never called, because this stub has no way to pause or resume a
     * download. PRDownloader calls it when a running download is paused.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    public int start(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            onStartOrResumeListener.onStartOrResume();
        }
        new Thread(() -> run(listener)).start();
        return builder.url.hashCode();
    }

    private void run(OnDownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                String message = "";
                InputStream err = connection.getErrorStream();
                if (err != null) {
                    Scanner scanner = new Scanner(err).useDelimiter("\\A");
                    message = scanner.hasNext() ? scanner.next() : "";
                }
                Error error = new Error(true, false, message, code);
                handler.post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            File file = new File(dir, builder.fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        file.delete();
                        if (onCancelListener != null) {
                            handler.post(onCancelListener::onCancel);
                        }
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        handler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            handler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            Error error = new Error(false, true, String.valueOf(e.getMessage()), 0);
            handler.post(() -> listener.onError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
