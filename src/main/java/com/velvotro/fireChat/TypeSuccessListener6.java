package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TypeSuccessListener6 implements OnSuccessListener<Void> {
    /**
     * Holds no state, so this one shared INSTANCE can serve every write task.
     */
    public static final TypeSuccessListener6 INSTANCE = new TypeSuccessListener6();

    public TypeSuccessListener6() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Type Created/Updated");
    }
}
