/*
 * Shared, stateless failure listener for Google Play services tasks that logs the exception's
 * message at error level under tag "@@".
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FireChatAddDocumentFailureListener implements OnFailureListener {
    public static final FireChatAddDocumentFailureListener INSTANCE = new FireChatAddDocumentFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Log.e("@@", "Error adding document" + e.getMessage());
    }
}
