/*
 * Handles cancellation of the token task by requesting a forced-refresh installation token, which
 * is stored in the activity's tokenStr only on success. If that second request fails, tokenStr
 * stays unchanged and nothing is reported.
 */
package com.velvotro.login;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Objects;

final class TokenCanceledListener implements OnCanceledListener {
    private final LoginActivity activity;

    TokenCanceledListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCanceled() {
        LoginActivity activity = this.activity;
        Objects.requireNonNull(activity);
        FirebaseInstallations.getInstance().getToken(true).addOnSuccessListener(
                (InstallationTokenResult installationTokenResult) -> activity.tokenStr = installationTokenResult.getToken());
    }
}
