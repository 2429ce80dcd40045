package com.velvotro.NewProfile;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

/**
 * Copies a picked date of birth back into the enclosing BasicInfoFragment.
 */
public final class BasicInfoDateListenerFirst implements DateSelectDialogFragment.OnDateSelectListener {
    public final BasicInfoFragment$3 owner;

    @Override
    public final void onDateSelect(String selectedDOB) {
        BasicInfoFragment fragment = this.owner.this$0;
        fragment.selectedDOB = selectedDOB;
        // selectedDOB keeps the raw value; only the field shows the Tools.getFormattedDate form.
        fragment.basicInfoFragEtDOB.setText(Tools.getFormattedDate(selectedDOB));
        // 0 is View.VISIBLE, so iv_close appears once a date is set.
        this.owner.this$0.iv_close.setVisibility(0);
    }

    public BasicInfoDateListenerFirst(BasicInfoFragment$3 owner) {
        super();
        this.owner = owner;
    }
}
