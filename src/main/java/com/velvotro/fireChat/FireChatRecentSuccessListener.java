/*
 * Shared success listener for a Play services task that ignores the Void result and logs "Recent
 * Created/Updated" at error level under tag "##".
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatRecentSuccessListener implements OnSuccessListener<Void> {
    public static final FireChatRecentSuccessListener INSTANCE = new FireChatRecentSuccessListener();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Recent Created/Updated");
    }
}
