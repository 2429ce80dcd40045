/*
 * A shared stateless failure callback that writes a warning log tagged "@@". The text is "Error
 * adding document" followed directly by the exception message, with no separator between them.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class AddDocumentFailureLogger implements OnFailureListener {
    public static final AddDocumentFailureLogger INSTANCE = new AddDocumentFailureLogger();

    @Override
    public final void onFailure(Exception exception) {
        Log.w("@@", "Error adding document" + exception.getMessage());
    }
}
