/*
 * Stateless success callback, shared through INSTANCE, that records through Tools.log under the
 * tag "ClearFromRecentService" that an update finished.
 */
package com.velvotro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvotro.utils.Tools;

public final class ToolsLogSuccessListener implements OnSuccessListener<Void> {
    public static final ToolsLogSuccessListener INSTANCE = new ToolsLogSuccessListener();

    public ToolsLogSuccessListener() {
    }

    @Override
    public final void onSuccess(Void it) {
        Tools.log("ClearFromRecentService", "updated");
    }
}
