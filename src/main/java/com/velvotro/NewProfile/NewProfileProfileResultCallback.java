package com.velvotro.NewProfile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.utils.Tools;

public final class NewProfileProfileResultCallback implements ActivityResultCallback {
    public final NewProfileFragment fragment;

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        // -1 is Activity.RESULT_OK, and any other result leaves the screen as it is.
        if (result.getResultCode() == -1) {
            // The keyboard is hidden and units are refreshed before onBackPressed leaves the
            // screen.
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
