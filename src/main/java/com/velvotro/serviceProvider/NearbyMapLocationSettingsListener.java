/*
 * Handles the result of a location settings check for the detail activity. If the settings are
 * satisfied, it shows loading and opens the nearby map one second later on the main thread. If
 * they need user action, it starts the resolution dialog, and the activity receives the outcome
 * under request code 356.
 */
package com.velvotro.serviceProvider;

import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NearbyMapLocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final ServiceProviderDetailActivity activity;

    public NearbyMapLocationSettingsListener(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // getResult throws ApiException when the check failed, so the lines below run only for
            // satisfied settings.
            task.getResult(ApiException.class);
            activity.tools.showLoading();
            // The main-looper Handler runs the runnable on the UI thread; the delay is 1000
            // milliseconds.
            new Handler(Looper.getMainLooper()).postDelayed(new OpenNearbyMapRunnable(activity), 1000);
        } catch (ApiException exception) {
            // only RESOLUTION_REQUIRED gets a resolution attempt; every other failure ends here with no
            // message to the user
            if (exception.getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                return;
            }
            // The cast assumes a RESOLUTION_REQUIRED failure is resolvable; a ClassCastException
            // is caught with the send failure.
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, 356);
            } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                // the location settings dialog could not be shown
            }
        }
    }
}
