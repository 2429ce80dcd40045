/*
 * Chains two activity results. When the photo screen returns RESULT_OK with data, its
 * "onPhotoTaken" value is forwarded as "urlPic" to CropResultActivity through the owner's
 * waitResultForCrop launcher. Any other result code, or no data, ends the flow with no action.
 */
package com.velvotro.registration;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvotro.cropProfile.CropResultActivity;

public final class PrimaryUserCropResultCallback implements ActivityResultCallback {
    public final PrimaryUserRegistrationActivity owner;

    public PrimaryUserCropResultCallback(PrimaryUserRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        PrimaryUserRegistrationActivity activity = this.owner;
        ActivityResult result = (ActivityResult) resultObject;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            // If the extra is absent, a null "urlPic" is still sent to the crop screen.
            String it = data != null ? data.getStringExtra("onPhotoTaken") : null;
            Intent intent = new Intent(activity, CropResultActivity.class);
            intent.putExtra("urlPic", it);
            activity.waitResultForCrop.launch(intent, null);
        }

    }
}
