package com.velvotro.NewProfile;

import androidx.fragment.app.FragmentActivity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Same handling as NewProfilePicRunnable minus the log line; keep the two in step.
 */
public final class NewProfilePicRunnableTwo implements Runnable {
    public final NewProfileFragment$5 owner;
    public final ProfilePicResponse profilePicResponse;

    @Override
    public final void run() {
        NewProfileFragment$5 o = this.owner;
        ProfilePicResponse response = this.profilePicResponse;
        o.this$0.tools.stopLoading();
        new Gson().toJson(response);
        // The status match ignores case.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // The DashBoardActivity casts need that activity as host. requireActivity throws
            // IllegalStateException if the fragment is detached when this runs.
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.getUserProfilePic());
            ((DashBoardActivity) o.this$0.requireActivity()).adminPicUpdate(response.getUserProfilePic());
            FragmentActivity activity = o.this$0.requireActivity();
            NewProfileFragment fragment = o.this$0;
            // The URL is read back from preferences, so the image shown matches what was saved.
            Tools.displayImageProfile(activity, fragment.newProfileFragIvProfile,
                    fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            ((DashBoardActivity) o.this$0.requireActivity()).getMyUnits();
            Tools.toast(o.this$0.requireActivity(),
                    GeneratedOutlineSupport.outline70("").append(response.getMessage()).toString(), VariableBag.SUCCESS);
        } else {
            Tools.toast(o.this$0.requireActivity(),
                    GeneratedOutlineSupport.outline70("").append(response.getMessage()).toString(), VariableBag.ERROR);
        }
    }

    public NewProfilePicRunnableTwo(NewProfileFragment$5 owner, ProfilePicResponse profilePicResponse) {
        super();
        this.owner = owner;
        this.profilePicResponse = profilePicResponse;
    }
}
