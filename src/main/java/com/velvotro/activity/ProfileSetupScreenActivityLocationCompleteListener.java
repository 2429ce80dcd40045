package com.velvotro.activity;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the location-settings check. Only a successful check opens the place picker with
 * the given intent.
 */
public final class ProfileSetupScreenActivityLocationCompleteListener implements OnCompleteListener {
    public final ProfileSetupScreenActivity activity;
    public final Intent intent;

    public ProfileSetupScreenActivityLocationCompleteListener(ProfileSetupScreenActivity profileSetupScreenActivity, Intent intent) {
        this.activity = profileSetupScreenActivity;
        this.intent = intent;
    }

    @Override
    public void onComplete(Task task) {
        ProfileSetupScreenActivity profileSetupScreenActivity = this.activity;
        Intent intent = this.intent;
        try {
            // Throws ApiException when the task failed with one, which skips the launch below.
            ((Task<?>) task).getResult(ApiException.class);
            profileSetupScreenActivity.waitResultForPlace.launch(intent, null);
        } catch (ApiException e) {
            // RESOLUTION_REQUIRED: location settings can be resolved by asking the user
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                // Status codes other than RESOLUTION_REQUIRED are dropped without any feedback. A failed
                // resolution, or an exception that is not resolvable, is ignored as well.
                try {
                    ((ResolvableApiException) e).startResolutionForResult(profileSetupScreenActivity, 356);
                } catch (IntentSender.SendIntentException | ClassCastException unused) {
                }
            }
        }
    }
}
