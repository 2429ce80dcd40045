/*
 * Forwards a click on a previous-bill row to the adapter's ClickListBill, passing the LastBill at
 * the position captured when this listener was made.
 */
package com.velvotro.bill;

import android.view.View;

public final class LastBillAdapterItemClickListener implements View.OnClickListener {
    public final LastBillAdapter adapter;
    public final int position;

    public LastBillAdapterItemClickListener(LastBillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LastBillAdapter.ClickListBill clickListBill = this.adapter.clickListBill;
        // With no listener set the tap is ignored; the stored position must still index
        // adapter.lastBill, or get throws.
        if (clickListBill != null) {
            clickListBill.clicklList(this.adapter.lastBill.get(this.position));
        }
    }
}
