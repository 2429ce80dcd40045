package com.velvotro.bill;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.VariableBag;

/**
 * Shows the loaded bills, or the empty state when the response status is not "200".
 */
public final class BillDetailFragmentLoadSuccess implements Runnable {
    public final BillDetailFragment$1 subscriber;
    public final BillResponse response;

    public BillDetailFragmentLoadSuccess(BillDetailFragment$1 subscriber, BillResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        // Stop the spinner first so that it also stops when the response shows the empty state.
        this.subscriber.this$0.swipeRefreshLayout.setRefreshing(false);
        new Gson().toJson(this.response);
        // Only a status of "200" (in any case) shows the list. A null status would throw here.
        if (this.response.getStatus().equalsIgnoreCase("200")) {
            this.subscriber.this$0.lin_ps_load.setVisibility(8);
            this.subscriber.this$0.ListOfBill.setVisibility(0);
            this.subscriber.this$0.llBottom.setVisibility(0);
            BillDetailFragment fragment = this.subscriber.this$0;
            // A new layout manager and adapter are set on each load, so the list shows only this
            // response.
            fragment.ListOfBill.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            this.subscriber.this$0.linLayNoData.setVisibility(8);
            BillsAdapter adapter = new BillsAdapter(this.subscriber.this$0.getActivity(), this.response);
            this.subscriber.this$0.ListOfBill.setAdapter(adapter);
            adapter.ClickIt(new BillDetailFragment$1$1(this.subscriber));
            // The text reads label + " :  " + currency + " " + amount. For label L, currency C and
            // 500 that gives "L :  C 500". The due line puts two spaces before the amount.
            this.subscriber.this$0.Tvpaid.setText(this.subscriber.this$0.preferenceManager.getJSONKeyStringObject("paid") + " :  "
                    + this.subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " "
                    + this.response.getPaid_bill());
            this.subscriber.this$0.Tvdue.setText(this.subscriber.this$0.preferenceManager.getJSONKeyStringObject("due") + " :  "
                    + this.subscriber.this$0.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "  "
                    + this.response.getRemaining_bill());
        } else {
            // Visibility 8 is GONE and 0 is VISIBLE.
            BillDetailFragment fragment = this.subscriber.this$0;
            fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            this.subscriber.this$0.lin_ps_load.setVisibility(8);
            this.subscriber.this$0.ListOfBill.setVisibility(8);
            this.subscriber.this$0.llBottom.setVisibility(8);
            this.subscriber.this$0.linLayNoData.setVisibility(0);
        }
    }
}
