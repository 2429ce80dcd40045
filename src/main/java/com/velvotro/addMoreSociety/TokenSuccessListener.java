/*
 * Success listener for a String Task that stores a non-empty result as the activity's tokenStr and
 * under the "token" preference key.
 */
package com.velvotro.addMoreSociety;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class TokenSuccessListener implements OnSuccessListener<String> {
    public final AddMoreLoginActivity activity;

    @Override
    public final void onSuccess(String str) {
        AddMoreLoginActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        // TextUtils.isEmpty is true for both null and "", so such results leave the previous token
        // in place.
        if (!TextUtils.isEmpty(str)) {
            activity2.tokenStr = str;
            activity2.preferenceManager.setKeyValueString("token", str);
        }
    }

    public TokenSuccessListener(AddMoreLoginActivity activity2) {
        this.activity = activity2;
    }
}
