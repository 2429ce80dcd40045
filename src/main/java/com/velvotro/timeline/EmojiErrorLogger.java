/*
 * A Runnable that, when run, passes the stored throwable to a logging helper, together with a
 * builder preset to "onError: " and the tag "###".
 */
package com.velvotro.timeline;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class EmojiErrorLogger implements Runnable {
    public final Throwable throwable;

    public EmojiErrorLogger(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(this.throwable, GeneratedOutlineSupport.newBuilder("onError: "), "###");
    }
}
