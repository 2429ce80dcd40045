/*
 * Holds an error and the GroupProfileActivity to show it in, so posting this Runnable later pops a
 * toast with the error's text.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.Tools;

public final class ToastErrorRunnable implements Runnable {
    public final Throwable throwable;
    public final GroupProfileActivity activity;

    public ToastErrorRunnable(GroupProfileActivity activity, Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // getLocalizedMessage can be null for a throwable built without a message, and that value
        // is passed to Tools.toast as is.
        Tools.toast(activity, throwable.getLocalizedMessage(), 1);
    }
}
