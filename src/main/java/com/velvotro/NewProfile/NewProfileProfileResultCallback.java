/*
 * When the profile edit screen returns RESULT_OK, hides the keyboard, reloads the dashboard's
 * units and goes back from the profile screen.
 */
package com.velvotro.NewProfile;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.utils.Tools;

public final class NewProfileProfileResultCallback implements ActivityResultCallback {
    public final NewProfileFragment fragment;

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        // Any other result than Activity.RESULT_OK leaves the screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen. The cast below requires a DashBoardActivity host.
            Tools.hideSoftKeyboard(fragment.requireActivity());
            ((DashBoardActivity) fragment.requireActivity()).getMyUnits();
            fragment.requireActivity().onBackPressed();
        }
    }

    public NewProfileProfileResultCallback(NewProfileFragment owner) {
        super();
        this.fragment = owner;
    }
}
