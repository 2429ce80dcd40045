package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared success callback with no state; it logs and ignores the Void result.
 */
public final class FireChatTypeSuccessListener4 implements OnSuccessListener<Void> {
    public static final FireChatTypeSuccessListener4 INSTANCE = new FireChatTypeSuccessListener4();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Type Created/Updated");
    }
}
