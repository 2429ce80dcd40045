/*
 * Confirm-button handler for a dialog that dismisses the dialog which fired it and then calls
 * deleteRequest on the held MaintenanceInvoice.
 */
package com.velvotro.Maintenance;

import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

public final class InvoiceDeleteConfirmListener
        implements FincasysDialog.FincasysDialogListener {
    public final MaintenanceInvoice activity;

    @Override
    public final void onClick(FincasysDialog sweetAlertDialog) {
        // Fails with NullPointerException before the dialog is dismissed if no activity was given.
        Objects.requireNonNull(activity);
        sweetAlertDialog.dismiss();
        activity.deleteRequest();
    }

    public InvoiceDeleteConfirmListener(MaintenanceInvoice activity) {
        this.activity = activity;
    }
}
