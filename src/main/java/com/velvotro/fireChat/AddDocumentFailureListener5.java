package com.velvotro.fireChat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.tasks.OnFailureListener;

public final class AddDocumentFailureListener5 implements OnFailureListener {
    public static final AddDocumentFailureListener5 INSTANCE = new AddDocumentFailureListener5();

    public AddDocumentFailureListener5() {
    }

    @Override
    public final void onFailure(Exception e) {
        // Failure is only reported, with "Error adding document" and tag "@@"; the task is not
        // retried.
        GeneratedOutlineSupport.outline110(e, GeneratedOutlineSupport.outline70("Error adding document"), "@@");
    }
}
