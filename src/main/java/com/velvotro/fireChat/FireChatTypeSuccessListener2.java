package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared success callback with no state; it logs and ignores the Void result.
 */
public final class FireChatTypeSuccessListener2 implements OnSuccessListener<Void> {
    public static final FireChatTypeSuccessListener2 INSTANCE = new FireChatTypeSuccessListener2();

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("##", "Type Created/Updated");
    }
}
