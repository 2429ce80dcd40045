/*
 * Keeps the basic info fragment's gender value in step with the male and female radio buttons as
 * the selection changes.
 */
package com.velvotro.NewProfile;

import android.widget.RadioGroup;

import com.velvotro.R;

public final class BasicInfoGenderListener implements RadioGroup.OnCheckedChangeListener {
    public final BasicInfoFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the last stored
        // gender unchanged.
        if (checkedId == R.id.basicInfoFragRdMale) {
            fragment.gender = "Male";
        } else if (checkedId == R.id.basicInfoFragRdFemale) {
            fragment.gender = "Female";
        }
    }

    public BasicInfoGenderListener(BasicInfoFragment owner) {
        super();
        this.fragment = owner;
    }
}
