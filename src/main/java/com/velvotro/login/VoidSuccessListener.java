/*
 * Provides a shared success listener that ignores its result, for tasks whose success needs no
 * handling.
 */
package com.velvotro.login;

import com.google.android.gms.tasks.OnSuccessListener;

final class VoidSuccessListener implements OnSuccessListener {
    static final VoidSuccessListener INSTANCE = new VoidSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
    }
}
