/*
 * Confirms an invoice deletion from a FincasysDialog: the dialog is dismissed first, then the
 * invoice screen's deleteRequest() starts the delete.
 */
package com.velvotro.bill;

import com.velvotro.utils.FincasysDialog;

public final class BillInvoiceDeleteDialogListener implements FincasysDialog.FincasysDialogListener {
    public final BillInvoice invoice;

    public BillInvoiceDeleteDialogListener(BillInvoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public final void onClick(FincasysDialog dialog) {
        dialog.dismiss();
        this.invoice.deleteRequest();
    }
}
