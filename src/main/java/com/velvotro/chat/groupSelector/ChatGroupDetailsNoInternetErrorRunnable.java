/*
 * Handles a failed leave-group call by stopping the loading indicator, showing the localized
 * no_internet_connection text whatever the error was, and logging the throwable.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.utils.Tools;

public final class ChatGroupDetailsNoInternetErrorRunnable implements Runnable {
    public final ChatGroupDetailsLeaveGroupSubscriber subscriber;
    public final Throwable throwable;

    public ChatGroupDetailsNoInternetErrorRunnable(ChatGroupDetailsLeaveGroupSubscriber subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.throwable = th;
    }

    @Override
    public final void run() {
        Throwable th = this.throwable;
        subscriber.activity.tools.stopLoading();
        // Concatenating with an empty string turns a null lookup into the text null instead of
        // passing null to the toast.
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Tools.log("retrofitCall", "onError: " + th);
    }
}
