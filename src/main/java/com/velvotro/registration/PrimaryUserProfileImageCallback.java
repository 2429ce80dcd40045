/*
 * Receives the chosen profile image. On RESULT_OK with data, it displays the "img" extra in the
 * registration profile view and sets flg to 1. Any other result leaves both the view and the flag
 * unchanged.
 */
package com.velvotro.registration;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvotro.utils.Tools;

public final class PrimaryUserProfileImageCallback implements ActivityResultCallback {
    public final PrimaryUserRegistrationActivity owner;

    public PrimaryUserProfileImageCallback(PrimaryUserRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        PrimaryUserRegistrationActivity activity = this.owner;
        ActivityResult result = (ActivityResult) resultObject;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            String it = data != null ? data.getStringExtra("img") : null;
            Tools.displayImageBanner(activity, activity.registrationActivityUser_profile, it);
            // flg becomes 1 only after an image was displayed here; this class never sets it to
            // another value.
            activity.flg = 1;
        }

    }
}
