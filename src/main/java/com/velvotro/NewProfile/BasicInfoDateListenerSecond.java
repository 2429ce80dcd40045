package com.velvotro.NewProfile;

import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.utils.Tools;

/**
 * Same behaviour as BasicInfoDateListenerFirst; keep the two in step when changing either.
 */
public final class BasicInfoDateListenerSecond implements DateSelectDialogFragment.OnDateSelectListener {
    public final BasicInfoFragment$3 owner;

    @Override
    public final void onDateSelect(String selectedDOB) {
        BasicInfoFragment fragment = this.owner.this$0;
        fragment.selectedDOB = selectedDOB;
        // The raw date stays in selectedDOB, the field shows the formatted form, and iv_close is
        // made visible.
        fragment.basicInfoFragEtDOB.setText(Tools.getFormattedDate(selectedDOB));
        this.owner.this$0.iv_close.setVisibility(0);
    }

    public BasicInfoDateListenerSecond(BasicInfoFragment$3 owner) {
        super();
        this.owner = owner;
    }
}
