/*
 * Handles completion of the token task. A successful result is cast to String, kept in tokenStr
 * and saved under "token" in preferences. On failure it requests a forced-refresh installation
 * token instead, which goes only into tokenStr and not into preferences. If that request fails as
 * well, the first task's exception text is passed to checkNetworkConnection.
 */
package com.velvotro.login;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Objects;

final class TokenCompleteListener implements OnCompleteListener {
    private final LoginActivity activity;

    TokenCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (!task.isSuccessful()) {
            FirebaseInstallations instance = FirebaseInstallations.getInstance();
            instance.getToken(true).addOnCompleteListener(tokenTask -> {
                if (!tokenTask.isSuccessful()) {
                    // The empty-string prefix turns a null exception into the text "null" before
                    // it is passed on.
                    activity.checkNetworkConnection("" + task.getException());
                    return;
                }
                InstallationTokenResult installationTokenResult = tokenTask.getResult();
                activity.tokenStr = installationTokenResult.getToken();
            });
            return;
        }
        activity.tokenStr = (String) task.getResult();
        activity.preferenceManager.setKeyValueString("token", (String) task.getResult());
        Log.v("TAG", "Token received");
    }
}
