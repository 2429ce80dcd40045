/*
 * Handles the reply to a profile picture upload. It stops the loader and, on a success status,
 * stores the new picture URL, passes it to the dashboard, redraws the profile image from the
 * stored value, logs the URL and reloads the units. Any other status shows the server message with
 * the VariableBag.ERROR toast type.
 */
package com.velvotro.NewProfile;

import androidx.fragment.app.FragmentActivity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class NewProfilePicRunnable implements Runnable {
    public final NewProfilePicUploadSubscriber owner;
    public final ProfilePicResponse response;

    @Override
    public final void run() {
        owner.fragment.tools.stopLoading();
        new Gson().toJson(response);
        // equalsIgnoreCase is called on the status, so the response must carry a non-null status.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // Both casts below require the fragment's host activity to be a DashBoardActivity.
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.getUserProfilePic());
            ((DashBoardActivity) owner.fragment.requireActivity()).adminPicUpdate(response.getUserProfilePic());
            FragmentActivity activity = owner.fragment.requireActivity();
            NewProfileFragment fragment = owner.fragment;
            // The view is refreshed from the stored preference, which is read back right after the
            // write above.
            Tools.displayImageProfile(activity, fragment.newProfileFragIvProfile,
                    fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            Tools.log("###", "run: " + response.getUserProfilePic());
            ((DashBoardActivity) owner.fragment.requireActivity()).getMyUnits();
            Tools.toast(owner.fragment.requireActivity(),
                    GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.SUCCESS);
        } else {
            Tools.toast(owner.fragment.requireActivity(),
                    GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.ERROR);
        }
    }

    public NewProfilePicRunnable(NewProfilePicUploadSubscriber owner, ProfilePicResponse profilePicResponse) {
        super();
        this.owner = owner;
        this.response = profilePicResponse;
    }
}
