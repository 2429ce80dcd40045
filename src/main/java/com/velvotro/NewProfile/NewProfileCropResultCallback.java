/*
 * Receives the result of the photo capture screen and, when it succeeds, starts the crop screen
 * with the path of the photo taken.
 */
package com.velvotro.NewProfile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvotro.cropProfile.CropResultActivity;

public final class NewProfileCropResultCallback implements ActivityResultCallback {
    public final NewProfileFragment fragment;

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        // A cancelled result or a missing data intent ends here without launching the crop step.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String photoPath = data.getStringExtra("onPhotoTaken");
                Intent intent = new Intent(fragment.requireActivity(), CropResultActivity.class);
                // The path read from the onPhotoTaken extra is passed on as urlPic; it is null if
                // that extra was not set.
                intent.putExtra("urlPic", photoPath);
                fragment.waitResultForCrop.launch(intent, null);
            }
        }
    }

    public NewProfileCropResultCallback(NewProfileFragment owner) {
        super();
        this.fragment = owner;
    }
}
