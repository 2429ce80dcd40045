package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class ChatViewGroupErrorLogTask implements Runnable {
    public final Throwable error;

    @Override
    public final void run() {
        // Reports the failure with an "onError: " prefix under "retrofitCall". Nothing else
        // happens.
        GeneratedOutlineSupport.outline121(this.error, GeneratedOutlineSupport.outline70("onError: "), "retrofitCall");
    }

    public ChatViewGroupErrorLogTask(Throwable throwable) {
        error = throwable;
    }
}
