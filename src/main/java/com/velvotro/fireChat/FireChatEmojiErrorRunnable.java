/*
 * Runnable that logs a stored throwable's message at error level, prefixed with "onError: ", under
 * tag "###".
 */
package com.velvotro.fireChat;

import android.util.Log;

public final class FireChatEmojiErrorRunnable implements Runnable {
    public final Throwable throwable;

    @Override
    public final void run() {
        Log.e("###", "onError: " + this.throwable.getMessage());
    }

    public FireChatEmojiErrorRunnable(Throwable throwable) {
        this.throwable = throwable;
    }
}
