/*
 * Task success listener for Void results that ignores the call; the shared INSTANCE holds no state
 * and can be reused freely.
 */
package com.velvotro.addMoreSociety;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener implements OnSuccessListener<Void> {
    public static final NoOpSuccessListener INSTANCE = new NoOpSuccessListener();

    @Override
    public final void onSuccess(Void unused) {
    }
}
