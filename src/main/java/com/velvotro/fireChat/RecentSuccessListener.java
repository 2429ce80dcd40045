/*
 * Stateless success callback for a Task with no result, shared through INSTANCE, that logs at
 * error level under "##" that the recent entry was written.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RecentSuccessListener implements OnSuccessListener<Void> {
    public static final RecentSuccessListener INSTANCE = new RecentSuccessListener();

    public RecentSuccessListener() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Recent Created/Updated");
    }
}
