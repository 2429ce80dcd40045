/*
 * A shared stateless success callback that writes the debug line "updated" under the tag
 * "ClearFromRecentService". The task result passed to it is ignored.
 */
package com.velvotro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvotro.utils.Tools;

public final class ClearRecentSuccessListener implements OnSuccessListener {
    public static final ClearRecentSuccessListener INSTANCE = new ClearRecentSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        Tools.log("ClearFromRecentService", "updated");
    }
}
