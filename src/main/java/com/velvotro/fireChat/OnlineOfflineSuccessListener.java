/*
 * Success callback for an online/offline status write; all it does is log that the update
 * finished.
 */
package com.velvotro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvotro.utils.Tools;

public final class OnlineOfflineSuccessListener implements OnSuccessListener<Void> {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final OnlineOfflineSuccessListener INSTANCE = new OnlineOfflineSuccessListener();

    @Override
    public final void onSuccess(Void result) {
        Tools.log("ClearFromRecentService", "updated");
    }
}
