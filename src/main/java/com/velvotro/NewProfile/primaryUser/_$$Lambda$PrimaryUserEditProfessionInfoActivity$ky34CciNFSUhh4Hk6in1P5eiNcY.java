package com.velvotro.NewProfile.primaryUser;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Runs once the task finishes, and launches intent f$1 for a place result only on success.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$ky34CciNFSUhh4Hk6in1P5eiNcY implements OnCompleteListener {
    public final PrimaryUserEditProfessionInfoActivity f$0;
    public final Intent f$1;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$ky34CciNFSUhh4Hk6in1P5eiNcY(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, Intent intent) {
        this.f$0 = primaryUserEditProfessionInfoActivity;
        this.f$1 = intent;
    }

    @Override
    public final void onComplete(Task task) {
        PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity = this.f$0;
        Intent intent = this.f$1;
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        try {
            // getResult throws ApiException on failure, so the launch below runs only when the
            // task succeeded.
            ((Task<?>) task).getResult(ApiException.class);
            primaryUserEditProfessionInfoActivity.waitResultForPlace.launch(intent, null);
        } catch (ApiException e) {
            // Status 6 is RESOLUTION_REQUIRED. The user is asked to resolve it, and the outcome
            // returns to the activity under request code 356. Any other status ends here without a
            // result.
            if (e.getStatusCode() == 6) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(primaryUserEditProfessionInfoActivity, 356);
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }
}
