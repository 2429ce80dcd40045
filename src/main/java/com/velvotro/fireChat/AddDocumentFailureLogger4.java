package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared stateless listener; a failed write is only logged, with no retry.
 */
public final class AddDocumentFailureLogger4 implements OnFailureListener {
    public static final AddDocumentFailureLogger4 INSTANCE = new AddDocumentFailureLogger4();

    @Override
    public final void onFailure(Exception exception) {
        Log.w("@@", "Error adding document" + exception.getMessage());
    }
}
