package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared failure callback; it only logs the message, so the failed write is not retried.
 */
public final class FireChatAddDocumentFailureListener4 implements OnFailureListener {
    public static final FireChatAddDocumentFailureListener4 INSTANCE = new FireChatAddDocumentFailureListener4();

    @Override
    public final void onFailure(Exception e) {
        Log.e("@@", "Error adding document" + e.getMessage());
    }
}
