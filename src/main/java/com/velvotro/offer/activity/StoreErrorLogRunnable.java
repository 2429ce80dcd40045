/*
 * Logs the message of a failed store list request under the retrofitCall tag; nothing on screen
 * changes.
 */
package com.velvotro.offer.activity;

import com.velvotro.utils.Tools;

public final class StoreErrorLogRunnable implements Runnable {
    public final Throwable error;

    public StoreErrorLogRunnable(Throwable e) {
        this.error = e;
    }

    @Override
    public final void run() {
        Tools.log("retrofitCall", "onError: " + this.error.getMessage());
    }
}
