/*
 * Success callback that only logs a fixed message under "TAG". It ignores its result argument, so
 * the one shared INSTANCE can serve any task.
 */
package com.velvotro.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SubscribeSuccessListener implements OnSuccessListener {
    public static final SubscribeSuccessListener INSTANCE = new SubscribeSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        Log.e("TAG", "Success to subscribe allUser");
    }
}
