/*
 * Failure callback for a Play services Task that passes the exception and a builder starting with
 * "Error adding document" to GeneratedOutlineSupport.appendLocalizedMessageAndLogError under tag
 * "@@".
 */
package com.velvotro.fireChat.createGroup;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.tasks.OnFailureListener;

public final class AddMoreMemberFailureListener implements OnFailureListener {
    public static final AddMoreMemberFailureListener INSTANCE = new AddMoreMemberFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogError(exc, new StringBuilder("Error adding document"), "@@");
    }
}
