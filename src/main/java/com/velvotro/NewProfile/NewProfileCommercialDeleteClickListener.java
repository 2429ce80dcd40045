/*
 * Handles delete taps from the commercial user list by asking for confirmation first. It builds a
 * fresh confirm dialog with localized title and button texts. Only the confirm button goes on to
 * delete the user, through NewProfileCommercialDeleteConfirmListener.
 */
package com.velvotro.NewProfile;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.utils.FincasysDialog;

public final class NewProfileCommercialDeleteClickListener implements CommercialUserAdapter.OnClickListener {
    public final NewProfileCommercialUserSubscriber owner;

    @Override
    public final void onDelete(String userId, int position) {
        // A new dialog replaces the fragment's dialog field on each tap. position is not used;
        // only userId reaches the delete.
        owner.fragment.fincasysDialog = new FincasysDialog(owner.fragment.requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        owner.fragment.fincasysDialog.setTitleText(owner.fragment.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        owner.fragment.fincasysDialog.setCancelText(owner.fragment.preferenceManager.getJSONKeyStringObject("cancel"));
        owner.fragment.fincasysDialog.setConfirmText(owner.fragment.preferenceManager.getJSONKeyStringObject("delete"));
        // The dialog cannot be cancelled, so it closes only through Cancel, which just dismisses
        // it, or through Confirm.
        owner.fragment.fincasysDialog.setCancelable(false);
        owner.fragment.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        owner.fragment.fincasysDialog.setConfirmClickListener(new NewProfileCommercialDeleteConfirmListener(owner, userId));
        owner.fragment.fincasysDialog.show();
    }

    public NewProfileCommercialDeleteClickListener(NewProfileCommercialUserSubscriber owner) {
        super();
        this.owner = owner;
    }
}
