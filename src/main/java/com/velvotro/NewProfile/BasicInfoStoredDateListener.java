/*
 * Writes a date picked in the date dialog into the basic info form. The raw string goes into the
 * fragment's selectedDOB, the date field shows the Tools.getFormattedDate form of it, and the
 * clear icon becomes visible.
 */
package com.velvotro.NewProfile;

import android.view.View;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

/**
 * Same behaviour as BasicInfoDefaultDateListener; keep the two in step when changing either.
 */
public final class BasicInfoStoredDateListener implements DateSelectDialogFragment.OnDateSelectListener {
    public final BasicInfoBirthDateClickListener owner;

    @Override
    public final void onDateSelect(String selectedDOB) {
        BasicInfoFragment fragment = this.owner.fragment;
        fragment.selectedDOB = selectedDOB;
        fragment.basicInfoFragEtDOB.setText(Tools.getFormattedDate(selectedDOB));
        this.owner.fragment.iv_close.setVisibility(View.VISIBLE);
    }

    public BasicInfoStoredDateListener(BasicInfoBirthDateClickListener owner) {
        super();
        this.owner = owner;
    }
}
