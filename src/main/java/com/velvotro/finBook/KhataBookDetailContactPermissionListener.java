/*
 * Closes the stored FincasysDialog when it is confirmed on the customer detail screen, then asks
 * for permission to read contacts. The outcome goes to a KhataBookDetailContactPermissionHandler
 * bound to the same activity.
 */
package com.velvotro.finBook;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.utils.FincasysDialog;

public final class KhataBookDetailContactPermissionListener implements FincasysDialog.FincasysDialogListener {
    public final KhataBookDetailActivity activity;
    public final FincasysDialog dialog;

    public KhataBookDetailContactPermissionListener(KhataBookDetailActivity khataBookDetailActivity, FincasysDialog fincasysDialog) {
        this.activity = khataBookDetailActivity;
        this.dialog = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        this.dialog.dismiss();
        // The rationale text comes from the contact_per string resource, and the null argument is
        // passed through to Permissions.check unchanged.
        Permissions.check(this.activity, new String[]{"android.permission.READ_CONTACTS"},
                this.activity.getString(R.string.contact_per), null, new KhataBookDetailContactPermissionHandler(this.activity));
    }
}
