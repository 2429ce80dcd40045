/*
 * Logs a network error: a builder that starts with "onError: " is handed, together with the
 * throwable and the tag "retrofitCall", to a helper.
 */
package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class ChatViewGroupErrorLogTask implements Runnable {
    public final Throwable error;

    @Override
    public final void run() {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(this.error, GeneratedOutlineSupport.newBuilder("onError: "), "retrofitCall");
    }

    public ChatViewGroupErrorLogTask(Throwable throwable) {
        error = throwable;
    }
}
