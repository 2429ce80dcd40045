/*
 * Runnable that holds a throwable and, when run, logs "onError: " followed by its toString() under
 * the tag "retrofitCall".
 */
package com.velvotro.fireChat;

import com.velvotro.utils.Tools;

public final class RetrofitErrorLogRunnable implements Runnable {
    public final Throwable throwable;

    public RetrofitErrorLogRunnable(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final void run() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onError: ");
        stringBuilder.append(this.throwable);
        Tools.log("retrofitCall", stringBuilder.toString());
    }
}
