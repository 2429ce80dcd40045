package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared success callback with no state; it logs and ignores the Void result.
 */
public final class FireChatTypeSuccessListener5 implements OnSuccessListener<Void> {
    public static final FireChatTypeSuccessListener5 INSTANCE = new FireChatTypeSuccessListener5();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Type Created/Updated");
    }
}
