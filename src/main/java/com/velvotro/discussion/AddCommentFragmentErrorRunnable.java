/*
 * Logs the message of a failed emoji request under the tag "###" and changes no UI state.
 */
package com.velvotro.discussion;

import android.util.Log;

public final class AddCommentFragmentErrorRunnable implements Runnable {
    public final Throwable throwable;

    public AddCommentFragmentErrorRunnable(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final void run() {
        Log.e("###", "onError: " + throwable.getLocalizedMessage());
    }
}
