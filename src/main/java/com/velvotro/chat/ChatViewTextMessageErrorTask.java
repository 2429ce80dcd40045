/*
 * Logs a failed text message call under the tag "retrofitCall", with the message beginning
 * "onError: ".
 */
package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class ChatViewTextMessageErrorTask implements Runnable {
    public final Throwable error;

    public ChatViewTextMessageErrorTask(Throwable error) {
        this.error = error;
    }

    @Override
    public final void run() {
        StringBuilder message = GeneratedOutlineSupport.newBuilder("onError: ");
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(error, message, "retrofitCall");
    }
}
