/*
 * Failure callback for a Play services Task that drops the exception; it holds no state, so it is
 * shared through the single INSTANCE.
 */
package com.velvotro.NewProfile;

import com.google.android.gms.tasks.OnFailureListener;

public final class ContactInfoFailureListener implements OnFailureListener {
    public static final ContactInfoFailureListener INSTANCE = new ContactInfoFailureListener();

    @Override
    public final void onFailure(Exception e) {
        // Failures are ignored.
    }
}
