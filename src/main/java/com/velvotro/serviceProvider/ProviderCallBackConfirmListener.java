/*
 * The confirm-button listener of the call-back dialog: it closes the dialog, then asks for the
 * call.
 */
package com.velvotro.serviceProvider;

import com.velvotro.utils.FincasysDialog;

public final class ProviderCallBackConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final ServiceProviderMoreDetailActivity activity;

    public ProviderCallBackConfirmListener(ServiceProviderMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // The dialog is dismissed before requestCall, so any loading indicator that requestCall
        // starts shows on the screen, not over the dialog.
        fincasysDialog.dismiss();
        activity.requestCall();
    }
}
