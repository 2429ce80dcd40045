/*
 * Stateless success callback, shared through INSTANCE, that logs at error level under "##" that
 * the type entry was created or updated.
 */
package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TypeSuccessListener implements OnSuccessListener<Void> {
    public static final TypeSuccessListener INSTANCE = new TypeSuccessListener();

    public TypeSuccessListener() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Type Created/Updated");
    }
}
