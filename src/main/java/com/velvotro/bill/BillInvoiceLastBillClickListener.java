/*
 * Turns a tap on a previous bill into a new BillInvoice screen. The tapped entry is carried as the
 * serializable "billData" extra, and the current invoice activity then finishes, so going back
 * skips the old invoice.
 */
package com.velvotro.bill;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.BillResponse;

/**
 * Reopens the invoice screen for the selected previous bill.
 */
public final class BillInvoiceLastBillClickListener implements LastBillAdapter.ClickListBill {
    public final BillInvoice invoice;

    public BillInvoiceLastBillClickListener(BillInvoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public final void clicklList(BillResponse.LastBill lastBill) {
        // The new Bill holds only the receive-bill id and the bill-master id; every other field
        // keeps its default value.
        BillResponse.Bill bill = new BillResponse.Bill();
        bill.setReceiveBillId(lastBill.getReceive_bill_id());
        bill.setBillMasterId(lastBill.getBillMasterId());
        Intent intent = new Intent(this.invoice, BillInvoice.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("billData", bill);
        intent.putExtras(bundle);
        this.invoice.startActivity(intent);
        this.invoice.finish();
    }
}
