package com.velvotro.chat.groupSelector;

import com.velvotro.utils.Tools;

/**
 * Network error path: shows the throwable's localized message to the user and logs it under
 * "retrofitCall".
 */
public final class ChatGroupDetailsErrorToastRunnable implements Runnable {
    public final ChatGroupDetailsActivity$4 subscriber;
    public final Throwable throwable;

    public ChatGroupDetailsErrorToastRunnable(ChatGroupDetailsActivity$4 subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.throwable = th;
    }

    @Override
    public final void run() {
        ChatGroupDetailsActivity$4 subscriber = this.subscriber;
        Throwable th = this.throwable;
        Tools.toast(subscriber.activity, th.getLocalizedMessage(), 1);
        Tools.log("retrofitCall", "onError: " + th);
    }
}
