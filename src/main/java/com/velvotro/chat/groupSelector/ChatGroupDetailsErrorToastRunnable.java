/*
 * Reports a failed delete-group call by showing the error's localized message on the subscriber's
 * details screen and logging the throwable.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.utils.Tools;

public final class ChatGroupDetailsErrorToastRunnable implements Runnable {
    public final ChatGroupDetailsDeleteGroupSubscriber subscriber;
    public final Throwable throwable;

    public ChatGroupDetailsErrorToastRunnable(ChatGroupDetailsDeleteGroupSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.throwable = th;
    }

    @Override
    public final void run() {
        Throwable th = this.throwable;
        Tools.toast(subscriber.activity, th.getLocalizedMessage(), 1);
        // The log keeps the full throwable string, which includes its class name.
        Tools.log("retrofitCall", "onError: " + th);
    }
}
