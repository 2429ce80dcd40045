package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TypeSuccessListener1 implements OnSuccessListener<Void> {
    /**
     * Holds no state, so this one shared INSTANCE can serve every write task.
     */
    public static final TypeSuccessListener1 INSTANCE = new TypeSuccessListener1();

    public TypeSuccessListener1() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Type Created/Updated");
    }
}
