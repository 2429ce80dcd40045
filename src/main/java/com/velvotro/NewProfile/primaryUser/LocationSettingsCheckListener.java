/*
 * Completion handler for a task, holding the activity and the picker intent given at construction:
 * a successful task launches that intent through the activity's waitResultForPlace launcher, a
 * failure with status 6 starts the exception's resolution flow under request code 356, and any
 * other failure ends with nothing shown.
 */
package com.velvotro.NewProfile.primaryUser;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Runs once the task finishes, and launches the place picker intent for a place result only on
 * success.
 */
public final class LocationSettingsCheckListener implements OnCompleteListener {
    public final PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity;
    public final Intent intent;

    public LocationSettingsCheckListener(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, Intent intent) {
        this.primaryUserEditProfessionInfoActivity = primaryUserEditProfessionInfoActivity;
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // getResult rethrows a failed task's ApiException, so the launch below runs only when the
        // task succeeded.
        try {
            ((Task<?>) task).getResult(ApiException.class);
            primaryUserEditProfessionInfoActivity.waitResultForPlace.launch(intent, null);
        } catch (ApiException e) {
            if (e.getStatusCode() == 6) {
                // A send failure, or an exception that is not a ResolvableApiException, is
                // swallowed and nothing is launched.
                try {
                    ((ResolvableApiException) e).startResolutionForResult(primaryUserEditProfessionInfoActivity, 356);
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }
}
