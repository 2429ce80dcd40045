package com.velvotro.NewProfile;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;

/**
 * The emergency numbers' taps, under the name the split-out delete confirmation uses
 * (NewProfileEmergencyDeleteListener).
 */
public class NewProfileFragment$12 implements EmergencyNumberAdapter.EmergencyClick {
    public final NewProfileFragment this$0;

    public NewProfileFragment$12(NewProfileFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onCall(String str, int i) {
        Tools.callDialer(this$0.requireActivity(), str);
    }

    @Override
    public void onDelete(String id, int pos) {
        // The dialog is kept in a shared field, so a second prompt replaces the reference
        // to the first one.
        this$0.fincasysDialog = new FincasysDialog(this$0.requireContext(), 4);
        this$0.fincasysDialog.setTitleText(this$0.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        this$0.fincasysDialog.setCancelText(this$0.preferenceManager.getJSONKeyStringObject("cancel"));
        this$0.fincasysDialog.setConfirmText(this$0.preferenceManager.getJSONKeyStringObject("delete"));
        this$0.fincasysDialog.setCancelable(false);
        this$0.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        this$0.fincasysDialog.setConfirmClickListener(new NewProfileEmergencyDeleteListener(this, id));
        this$0.fincasysDialog.show();
    }
}
