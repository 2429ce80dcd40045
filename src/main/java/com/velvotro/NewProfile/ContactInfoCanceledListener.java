/*
 * Cancel callback for a Play services Task that does nothing; because it holds no state, the
 * single INSTANCE can be reused.
 */
package com.velvotro.NewProfile;

import com.google.android.gms.tasks.OnCanceledListener;

public final class ContactInfoCanceledListener implements OnCanceledListener {
    public static final ContactInfoCanceledListener INSTANCE = new ContactInfoCanceledListener();

    @Override
    public final void onCanceled() {
        // Cancellation is ignored.
    }
}
