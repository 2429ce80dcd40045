package com.velvotro.bill;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.networkResponce.BillResponse;

/**
 * A tapped bill: opens its invoice, or, for a metered bill with no reading yet, the reading first.
 */
public class BillOpenClickListener implements BillsAdapter.BillClick {
    public final BillListSubscriber subscriber;

    public BillOpenClickListener(BillListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void click(BillResponse.Bill bill) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("billData", bill);
        subscriber.fragment.waitResultForInvoice.launch(new Intent(subscriber.fragment.getActivity(), bill.getCurrentUnitRead() == null && bill.getUnitPrice() != null
                ? CalculateBillUnitActivity.class : BillInvoice.class).putExtras(bundle));
    }
}
