package com.velvotro.bill;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.BillResponse;

/**
 * A tapped bill: opens its invoice, or, for a metered bill with no reading yet, the reading first.
 */
public class BillDetailFragment$1$1 implements BillsAdapter.BillClick {
    public final BillDetailFragment$1 this$1;

    public BillDetailFragment$1$1(BillDetailFragment$1 subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void click(BillResponse.Bill bill) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("billData", bill);
        this$1.this$0.waitResultForInvoice.launch(new Intent(this$1.this$0.getActivity(), bill.getCurrentUnitRead() == null && bill.getUnitPrice() != null
                ? CalculateBillUnitActivity.class : BillInvoice.class).putExtras(bundle));
    }
}
