/*
 * Stateless failure callback for a Play services Task, shared through INSTANCE, that only logs the
 * exception it receives.
 */
package com.velvotro.fireChat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.tasks.OnFailureListener;

public final class AddDocumentFailureListener implements OnFailureListener {
    public static final AddDocumentFailureListener INSTANCE = new AddDocumentFailureListener();

    public AddDocumentFailureListener() {
    }

    @Override
    public final void onFailure(Exception e) {
        // The helper gets the exception, a builder already holding "Error adding document", and
        // the log tag "@@".
        GeneratedOutlineSupport.appendLocalizedMessageAndLogError(e, GeneratedOutlineSupport.newBuilder("Error adding document"), "@@");
    }
}
