/*
 * Applies the server's answer to a profile picture removal on the profile screen. It stops the
 * loader. On a success status it saves the returned picture URL, updates the dashboard's picture,
 * redraws the fragment's image from the stored value and reloads the units list. On failure it
 * only shows the message.
 */
package com.velvotro.NewProfile;

import androidx.fragment.app.FragmentActivity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class NewProfilePicRemovedRunnable implements Runnable {
    public final NewProfilePicRemoveSubscriber owner;
    public final ProfilePicResponse response;

    @Override
    public final void run() {
        owner.fragment.tools.stopLoading();
        new Gson().toJson(response);
        // The status is compared ignoring case, and it must not be null.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // The casts that follow require the host activity to be a DashBoardActivity.
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.getUserProfilePic());
            ((DashBoardActivity) owner.fragment.requireActivity()).adminPicUpdate(response.getUserProfilePic());
            FragmentActivity activity = owner.fragment.requireActivity();
            NewProfileFragment fragment = owner.fragment;
            // Draws the image from the value read back from preferences, which was written two
            // lines above.
            Tools.displayImageProfile(activity, fragment.newProfileFragIvProfile,
                    fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            ((DashBoardActivity) owner.fragment.requireActivity()).getMyUnits();
            // The toast type is VariableBag.SUCCESS here and VariableBag.ERROR in the else branch.
            Tools.toast(owner.fragment.requireActivity(),
                    GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.SUCCESS);
        } else {
            Tools.toast(owner.fragment.requireActivity(),
                    GeneratedOutlineSupport.newBuilder("").append(response.getMessage()).toString(), VariableBag.ERROR);
        }
    }

    public NewProfilePicRemovedRunnable(NewProfilePicRemoveSubscriber owner, ProfilePicResponse profilePicResponse) {
        super();
        this.owner = owner;
        this.response = profilePicResponse;
    }
}
