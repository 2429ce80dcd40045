package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TypeSuccessListener2 implements OnSuccessListener<Void> {
    /**
     * Holds no state, so this one shared INSTANCE can serve every write task.
     */
    public static final TypeSuccessListener2 INSTANCE = new TypeSuccessListener2();

    public TypeSuccessListener2() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Type Created/Updated");
    }
}
