/*
 * Confirm button of the selection dialog. It copies the staged TempBTypeName into strBType and its
 * label, shows or hides the free-text field, and dismisses the dialog in every case.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.view.View;

public final class ProfileSetupScreenActivityBTypeConfirmClickListener implements View.OnClickListener {
    public final ProfileSetupScreenActivity activity;
    public final Dialog dialog;

    public ProfileSetupScreenActivityBTypeConfirmClickListener(ProfileSetupScreenActivity profileSetupScreenActivity, Dialog dialog) {
        this.activity = profileSetupScreenActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileSetupScreenActivity profileSetupScreenActivity = this.activity;
        Dialog dialog = this.dialog;
        // A staged name of "0", in any letter case, is skipped, so strBType and its label keep
        // their previous values.
        if (!profileSetupScreenActivity.TempBTypeName.equalsIgnoreCase("0")) {
            profileSetupScreenActivity.strBType = profileSetupScreenActivity.TempBTypeName;
            profileSetupScreenActivity.tv_btype_value.setText("" + profileSetupScreenActivity.TempBTypeName);
            // "other", in any letter case, shows et_other_b_type; any other name hides it again,
            // so moving away from "other" removes the field.
            if (profileSetupScreenActivity.strBType.equalsIgnoreCase("other")) {
                profileSetupScreenActivity.et_other_b_type.setVisibility(View.VISIBLE);
            } else {
                profileSetupScreenActivity.et_other_b_type.setVisibility(View.GONE);
            }
        }
        dialog.dismiss();
    }
}
