/*
 * Handles a successful token task whose result is treated as a String. A non-empty token is kept
 * in tokenStr and saved under "token". An empty or null one triggers a forced-refresh installation
 * token request, whose token goes only into tokenStr. If that request fails,
 * checkNetworkConnection receives the empty text or "null".
 */
package com.velvotro.login;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Objects;

final class TokenSuccessListener implements OnSuccessListener {
    private final LoginActivity activity;

    TokenSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoginActivity activity = this.activity;
        // The cast throws ClassCastException if the task's result is not a String.
        String str = (String) obj;
        Objects.requireNonNull(activity);
        // TextUtils.isEmpty treats both null and "" as empty, so either one takes the refresh
        // path.
        if (!TextUtils.isEmpty(str)) {
            activity.tokenStr = str;
            activity.preferenceManager.setKeyValueString("token", str);
        } else {
            FirebaseInstallations instance = FirebaseInstallations.getInstance();
            instance.getToken(true).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                @Override
                public void onComplete(Task<InstallationTokenResult> task) {
                    if (!task.isSuccessful()) {
                        activity.checkNetworkConnection("" + str);
                    } else {
                        InstallationTokenResult installationTokenResult = task.getResult();
                        activity.tokenStr = installationTokenResult.getToken();
                    }
                }
            });
        }
    }
}
