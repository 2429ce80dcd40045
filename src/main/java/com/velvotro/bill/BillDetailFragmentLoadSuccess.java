/*
 * Runs the success path of a bill-list load on the subscriber's fragment. After the refresh
 * spinner stops, the response status is compared to "200", ignoring case. On a match the loading
 * and no-data panels are hidden, the list and bottom bar are shown, a new BillsAdapter is bound
 * over the whole response, and the paid and due totals are filled in. Any other status gets the
 * same empty state as the error path.
 */
package com.velvotro.bill;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.utils.VariableBag;

/**
 * Shows the loaded bills, or the empty state when the response status is not "200".
 */
public final class BillDetailFragmentLoadSuccess implements Runnable {
    public final BillListSubscriber subscriber;
    public final BillResponse response;

    public BillDetailFragmentLoadSuccess(BillListSubscriber subscriber, BillResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        this.subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        new Gson().toJson(this.response);
        // getStatus() must be non-null, because equalsIgnoreCase is called on it; "200" matches
        // regardless of letter case.
        if (this.response.getStatus().equalsIgnoreCase("200")) {
            this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            this.subscriber.fragment.ListOfBill.setVisibility(View.VISIBLE);
            this.subscriber.fragment.llBottom.setVisibility(View.VISIBLE);
            BillDetailFragment fragment = this.subscriber.fragment;
            // A fresh LinearLayoutManager is installed on every successful load, replacing any
            // earlier one.
            fragment.ListOfBill.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            this.subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            BillsAdapter adapter = new BillsAdapter(this.subscriber.fragment.getActivity(), this.response);
            this.subscriber.fragment.ListOfBill.setAdapter(adapter);
            // The click listener is registered only after the adapter is bound, and it wraps the
            // subscriber so taps can reach the same fragment.
            adapter.ClickIt(new BillOpenClickListener(this.subscriber));
            // With "paid" text Paid, currency $ and paid bill 500, the label reads "Paid :  $
            // 500", with two spaces after the colon.
            this.subscriber.fragment.Tvpaid.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("paid") + " :  "
                    + this.subscriber.fragment.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " "
                    + this.response.getPaid_bill());
            // The due line also puts two spaces before the amount, e.g. "Due :  $  300".
            this.subscriber.fragment.Tvdue.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("due") + " :  "
                    + this.subscriber.fragment.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + "  "
                    + this.response.getRemaining_bill());
        } else {
            // The status is not "200": the no-data text is set and the same panels are toggled as
            // in the failure runnable.
            BillDetailFragment fragment = this.subscriber.fragment;
            fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            this.subscriber.fragment.ListOfBill.setVisibility(View.GONE);
            this.subscriber.fragment.llBottom.setVisibility(View.GONE);
            this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        }
    }
}
