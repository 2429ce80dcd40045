/*
 * Completion listener for a Google Play services location-settings check. If the task succeeded,
 * it launches the stored Intent from the dashboard. If the task failed with RESOLUTION_REQUIRED,
 * it shows the system resolution dialog, whose result comes back to the activity under request
 * code 356. Any other failure does nothing.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResolvableResultListener implements OnCompleteListener {
    public final DashBoardActivity activity;
    public final Intent intent;

    public ResolvableResultListener(DashBoardActivity dashBoardActivity, Intent intent) {
        this.activity = dashBoardActivity;
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task) {
        DashBoardActivity dashboardActivity = this.activity;
        Intent intent = this.intent;
        try {
            ((Task<?>) task).getResult(ApiException.class);
            dashboardActivity.startActivity(intent);
        } catch (ApiException e) {
            // RESOLUTION_REQUIRED means the user can resolve the problem through a system dialog
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                // If the resolution cannot be shown, or the exception is not resolvable, the
                // exception is dropped and nothing is launched.
                try {
                    ((ResolvableApiException) e).startResolutionForResult(dashboardActivity, 356);
                } catch (IntentSender.SendIntentException | ClassCastException unused) {
                }
            }
        }
    }
}
