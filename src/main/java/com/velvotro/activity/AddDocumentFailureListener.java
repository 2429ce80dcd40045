/*
 * Failure callback for a Google Play services task that only logs the exception under the "@@"
 * tag. It keeps no state, so the one shared INSTANCE can serve every caller.
 */
package com.velvotro.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class AddDocumentFailureListener implements OnFailureListener {
    public static final AddDocumentFailureListener INSTANCE = new AddDocumentFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Log.e("@@", "Error adding document" + exc);
    }
}
