/*
 * Takes the date chosen in the date picker dialog and pushes it into the basic info form of the
 * click listener's fragment. It keeps the raw string for later use and shows a formatted copy in
 * the date-of-birth field.
 */
package com.velvotro.NewProfile;

import android.view.View;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

public final class BasicInfoDefaultDateListener implements DateSelectDialogFragment.OnDateSelectListener {
    public final BasicInfoBirthDateClickListener owner;

    @Override
    public final void onDateSelect(String selectedDOB) {
        BasicInfoFragment fragment = this.owner.fragment;
        fragment.selectedDOB = selectedDOB;
        fragment.basicInfoFragEtDOB.setText(Tools.getFormattedDate(selectedDOB));
        // iv_close appears once a date is set.
        this.owner.fragment.iv_close.setVisibility(View.VISIBLE);
    }

    public BasicInfoDefaultDateListener(BasicInfoBirthDateClickListener owner) {
        super();
        this.owner = owner;
    }
}
