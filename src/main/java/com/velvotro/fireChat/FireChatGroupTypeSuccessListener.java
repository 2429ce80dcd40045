/*
 * Shared success listener for a Play services task that ignores the Void result and logs "Type
 * Created/Updated" at error level under tag "##".
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatGroupTypeSuccessListener implements OnSuccessListener<Void> {
    public static final FireChatGroupTypeSuccessListener INSTANCE = new FireChatGroupTypeSuccessListener();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Type Created/Updated");
    }
}
