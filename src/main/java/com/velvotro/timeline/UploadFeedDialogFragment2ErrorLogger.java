package com.velvotro.timeline;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class UploadFeedDialogFragment2ErrorLogger implements Runnable {
    public final Throwable throwable;

    public UploadFeedDialogFragment2ErrorLogger(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reports the captured error under the "###" tag and changes no UI.
        GeneratedOutlineSupport.outline120(this.throwable, GeneratedOutlineSupport.outline70("onError: "), "###");
    }
}
