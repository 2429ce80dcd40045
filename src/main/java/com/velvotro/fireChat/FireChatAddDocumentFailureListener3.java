package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared failure callback; it only logs the message, so the failed write is not retried.
 */
public final class FireChatAddDocumentFailureListener3 implements OnFailureListener {
    public static final FireChatAddDocumentFailureListener3 INSTANCE = new FireChatAddDocumentFailureListener3();

    @Override
    public final void onFailure(Exception e) {
        Log.e("@@", "Error adding document" + e.getMessage());
    }
}
