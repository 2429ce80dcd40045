/*
 * Used as the failure callback for a task. It logs the exception message and does nothing else.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class GroupProfileActivityFailureListener implements OnFailureListener {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final GroupProfileActivityFailureListener INSTANCE = new GroupProfileActivityFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Log.e("@@", "Error adding document" + e.getMessage());
    }
}
