package com.velvotro.fireChat;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TypeSuccessListener5 implements OnSuccessListener<Void> {
    /**
     * Holds no state, so this one shared INSTANCE can serve every write task.
     */
    public static final TypeSuccessListener5 INSTANCE = new TypeSuccessListener5();

    public TypeSuccessListener5() {
    }

    @Override
    public final void onSuccess(Void it) {
        Log.e("##", "Type Created/Updated");
    }
}
