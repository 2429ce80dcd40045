/*
 * Handles a failed token task by requesting a forced-refresh installation token. On success that
 * token is stored only in the activity's tokenStr, not in preferences. If the refresh fails too,
 * the original failure's localized message goes to checkNetworkConnection.
 */
package com.velvotro.login;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Objects;

final class TokenFailureListener implements OnFailureListener {
    private final LoginActivity activity;

    TokenFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        LoginActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The branch depends on whether the forced-refresh task succeeds once it completes.
        FirebaseInstallations instance = FirebaseInstallations.getInstance();
        instance.getToken(true).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                activity.checkNetworkConnection(e.getLocalizedMessage());
                return;
            }
            // The result is read only after isSuccessful returned true, because Task.getResult
            // throws on a failed task.
            InstallationTokenResult installationTokenResult = task.getResult();
            activity.tokenStr = installationTokenResult.getToken();
        });
    }
}
