/*
 * Logs the throwable from a failed call under the retrofitCall tag, with no toast and no change to
 * the screen.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.utils.Tools;

public final class ChatGroupDetailsLeaveErrorRunnable implements Runnable {
    public final Throwable throwable;

    public ChatGroupDetailsLeaveErrorRunnable(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final void run() {
        Tools.log("retrofitCall", "onError: " + this.throwable);
    }
}
