/*
 * Confirm action of the delete dialog. It closes the dialog, then asks the owning fragment to
 * delete the commercial user whose id was captured when the dialog was built.
 */
package com.velvotro.NewProfile;

import com.velvotro.utils.FincasysDialog;

public final class NewProfileCommercialDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final NewProfileCommercialUserSubscriber owner;
    public final String userId;

    @Override
    public final void onClick(FincasysDialog dialog) {
        dialog.dismiss();
        this.owner.fragment.deleteCommercialUser(this.userId);
    }

    public NewProfileCommercialDeleteConfirmListener(NewProfileCommercialUserSubscriber owner, String userId) {
        super();
        this.owner = owner;
        this.userId = userId;
    }
}
