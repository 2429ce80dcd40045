/*
 * Handles a tap on an entry in the SpinAdapter list by staging the entry's name, id and position
 * in the activity's Temp fields and hiding the keyboard. The label is not updated here;
 * ProfileSetupScreenActivityBTypeConfirmClickListener applies TempBTypeName when the user
 * confirms.
 */
package com.velvotro.activity;

import com.velvotro.adapter.SpinAdapter;
import com.velvotro.utils.Tools;

public final class ProfileSetupScreenActivityAreaClickListener implements SpinAdapter.AreaSingleClickListener {
    public final ProfileSetupScreenActivity activity;
    public final SpinAdapter adapter;

    public ProfileSetupScreenActivityAreaClickListener(ProfileSetupScreenActivity profileSetupScreenActivity, SpinAdapter spinAdapter) {
        this.activity = profileSetupScreenActivity;
        this.adapter = spinAdapter;
    }

    @Override
    public final void onItemClickListener(String str, String str2, int i) {
        ProfileSetupScreenActivity profileSetupScreenActivity = this.activity;
        SpinAdapter spinAdapter = this.adapter;
        spinAdapter.selectedItem();
        // str2 goes to the id field and str to the name field, so the callback's argument order
        // matters.
        profileSetupScreenActivity.TempBTypeId = str2;
        profileSetupScreenActivity.TempBTypePosition = i;
        profileSetupScreenActivity.TempBTypeName = str;
        Tools.hideSoftKeyboard(profileSetupScreenActivity);
    }
}
