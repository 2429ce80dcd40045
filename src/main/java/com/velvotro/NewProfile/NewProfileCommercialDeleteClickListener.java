package com.velvotro.NewProfile;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.utils.FincasysDialog;

/**
 * Asks for confirmation before deleting a commercial user; nothing is deleted here.
 */
public final class NewProfileCommercialDeleteClickListener implements CommercialUserAdapter.OnClickListener {
    public final NewProfileFragment$13 owner;

    @Override
    public final void onDelete(String userId, int position) {
        NewProfileFragment$13 o = this.owner;
        // Each tap builds a new dialog and replaces the fragment's fincasysDialog reference.
        o.this$0.fincasysDialog = new FincasysDialog(o.this$0.requireContext(), 4);
        o.this$0.fincasysDialog.setTitleText(o.this$0.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        o.this$0.fincasysDialog.setCancelText(o.this$0.preferenceManager.getJSONKeyStringObject("cancel"));
        o.this$0.fincasysDialog.setConfirmText(o.this$0.preferenceManager.getJSONKeyStringObject("delete"));
        // Because it is not cancelable, back press or an outside touch cannot close it; only the
        // two buttons can.
        o.this$0.fincasysDialog.setCancelable(false);
        o.this$0.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // userId is captured now, so confirming deletes the row that was tapped.
        o.this$0.fincasysDialog.setConfirmClickListener(new NewProfileCommercialDeleteConfirmListener(o, userId));
        o.this$0.fincasysDialog.show();
    }

    public NewProfileCommercialDeleteClickListener(NewProfileFragment$13 owner) {
        super();
        this.owner = owner;
    }
}
