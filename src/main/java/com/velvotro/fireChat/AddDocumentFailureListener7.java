package com.velvotro.fireChat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.tasks.OnFailureListener;

public final class AddDocumentFailureListener7 implements OnFailureListener {
    public static final AddDocumentFailureListener7 INSTANCE = new AddDocumentFailureListener7();

    public AddDocumentFailureListener7() {
    }

    @Override
    public final void onFailure(Exception e) {
        // Failure is only reported, with "Error adding document" and tag "@@"; the task is not
        // retried.
        GeneratedOutlineSupport.outline110(e, GeneratedOutlineSupport.outline70("Error adding document"), "@@");
    }
}
