/*
 * Callback for a successful topic subscription: it keeps the receiver and topic passed to its
 * constructor and, when the task succeeds, logs the topic at error level under the receiver's TAG.
 */
package com.velvotro.service;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirebaseDataReceiverSubscribeListener implements OnSuccessListener {
    public final void onSuccess(Object result) {
        FirebaseDataReceiver dataReceiver = this.receiver;
        String subscribedTopic = this.topic;
        Log.e(dataReceiver.TAG, "Success to subscribe " + subscribedTopic);
    }

    public FirebaseDataReceiverSubscribeListener(FirebaseDataReceiver receiver, String topic) {
        this.receiver = receiver;
        this.topic = topic;
    }

    public final FirebaseDataReceiver receiver;
    public final String topic;
}
