/*
 * Shared success listener for a Play services task that ignores the Void result and logs "Type
 * Created/Updated" at error level under tag "##".
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatTypeSuccessListener implements OnSuccessListener<Void> {
    public static final FireChatTypeSuccessListener INSTANCE = new FireChatTypeSuccessListener();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Type Created/Updated");
    }
}
