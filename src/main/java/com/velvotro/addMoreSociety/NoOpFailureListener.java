/*
 * Task failure listener that discards the exception; the shared INSTANCE holds no state and can be
 * reused by any caller.
 */
package com.velvotro.addMoreSociety;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception exc) {
    }
}
