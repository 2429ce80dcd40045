package com.velvotro.Maintenance;

import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

/**
 * Confirm handler for the delete dialog on the invoice screen.
 */
public final class _$$Lambda$MaintenanceInvoice$2RMD6Scb_AKquQq1de8O5zNuMvI
        implements FincasysDialog.FincasysDialogListener {
    public final MaintenanceInvoice invoice;

    @Override
    public final void onClick(FincasysDialog sweetAlertDialog) {
        MaintenanceInvoice activity = this.invoice;
        // Throws NullPointerException at once if no invoice is held.
        Objects.requireNonNull(activity);
        // Closes the dialog before deleteRequest, so it is gone before the request starts.
        sweetAlertDialog.dismiss();
        activity.deleteRequest();
    }

    public _$$Lambda$MaintenanceInvoice$2RMD6Scb_AKquQq1de8O5zNuMvI(MaintenanceInvoice invoice) {
        this.invoice = invoice;
    }
}
