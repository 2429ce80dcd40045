/*
 * Logs the error of a failed call under the retrofitCall tag and leaves the member selection
 * screen unchanged.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.utils.Tools;

public final class SelectMemberErrorLogRunnable implements Runnable {
    public final Throwable throwable;

    public SelectMemberErrorLogRunnable(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final void run() {
        Tools.log("retrofitCall", "onError: " + this.throwable);
    }
}
