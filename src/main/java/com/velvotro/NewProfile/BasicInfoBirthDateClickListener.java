/*
 * Opens a date picker for the birth date when the field is tapped, with repeat taps filtered by
 * OnSingleClickListener. The picker starts at the stored date, or at the date twenty years back
 * when none is stored. The chosen listener gets this object, so it can reach the fragment.
 */
package com.velvotro.NewProfile;

import android.view.View;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.VariableBag;

import java.util.Calendar;

/**
 * The birth date field's tap, under the name its split-out date listeners use: the picker starts at the stored
 * birth date (or twenty years ago) and BasicInfoDefaultDateListener/BasicInfoStoredDateListener take the picked
 * date.
 */
public class BasicInfoBirthDateClickListener extends OnSingleClickListener {
    public final BasicInfoFragment fragment;

    public BasicInfoBirthDateClickListener(BasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        // A stored value that is blank or at most two characters after trimming counts as no birth
        // date.
        if (fragment.preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().isEmpty()
                || fragment.preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().length() <= 2) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -20);
            // Calendar.MONTH counts from zero, so March gives 2, and no part is zero-padded; the
            // string is built as year-month-day from these raw numbers.
            String date = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

            DateSelectDialogFragment dateSelectDialog = new DateSelectDialogFragment(date, true, false, true, new BasicInfoDefaultDateListener(this));
            dateSelectDialog.show(fragment.getChildFragmentManager(), "Select Date");


        } else {
            String date = fragment.preferenceManager.getKeyValueString(VariableBag.USER_DOB);

            // The stored date string is passed to the picker as stored, untrimmed.
            DateSelectDialogFragment dateSelectDialog = new DateSelectDialogFragment(date, true, false, true, new BasicInfoStoredDateListener(this));
            dateSelectDialog.show(fragment.getChildFragmentManager(), "Select Date");
        }

    }
}
