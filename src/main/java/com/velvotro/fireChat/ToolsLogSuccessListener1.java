package com.velvotro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvotro.utils.Tools;

public final class ToolsLogSuccessListener1 implements OnSuccessListener<Void> {
    public static final ToolsLogSuccessListener1 INSTANCE = new ToolsLogSuccessListener1();

    public ToolsLogSuccessListener1() {
    }

    @Override
    public final void onSuccess(Void it) {
        // The Void result carries nothing, so success is only logged under the
        // "ClearFromRecentService" tag.
        Tools.log("ClearFromRecentService", "updated");
    }
}
