package com.velvotro.NewProfile;

import android.view.View;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.VariableBag;

import java.util.Calendar;

/**
 * The birth date field's tap, under the name its split-out date listeners use: the picker starts at the stored
 * birth date (or twenty years ago) and BasicInfoDateListenerFirst/Second take the picked date.
 */
public class BasicInfoFragment$3 extends OnSingleClickListener {
    public final BasicInfoFragment this$0;

    public BasicInfoFragment$3(BasicInfoFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        // The picker is seeded from the stored USER_DOB, not from selectedDOB. A blank
        // value or one of two characters or fewer uses the twenty-years-ago default.
        if (this$0.preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().isEmpty()
                || this$0.preferenceManager.getKeyValueString(VariableBag.USER_DOB).trim().length() <= 2) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -20);
            String date = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

            DateSelectDialogFragment dateSelectDialog = new DateSelectDialogFragment(date, true, false, true, new BasicInfoDateListenerFirst(this));
            dateSelectDialog.show(this$0.getChildFragmentManager(), "Select Date");


        } else {
            String date = this$0.preferenceManager.getKeyValueString(VariableBag.USER_DOB);

            DateSelectDialogFragment dateSelectDialog = new DateSelectDialogFragment(date, true, false, true, new BasicInfoDateListenerSecond(this));
            dateSelectDialog.show(this$0.getChildFragmentManager(), "Select Date");
        }

    }
}
