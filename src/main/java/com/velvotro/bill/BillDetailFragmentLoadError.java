/*
 * Runs the failure path of a bill-list load against the subscriber's fragment. It stops the
 * refresh spinner, hides the bill list, the bottom bar and the loading panel, and shows the
 * no-data panel with its localized text. An error toast then shows the text stored under
 * "no_internet_connection", whatever the throwable was. The same error goes to
 * GeneratedOutlineSupport twice, each time with an "onError: " prefix: first under the
 * "retrofitCall" tag and, after the UI changes, under "error".
 */
package com.velvotro.bill;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Logs the failed request and switches the fragment to its empty state.
 */
public final class BillDetailFragmentLoadError implements Runnable {
    public final BillListSubscriber subscriber;
    public final Throwable error;

    public BillDetailFragmentLoadError(BillListSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public final void run() {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(this.error, new StringBuilder().append("onError: "), "retrofitCall");
        // Clearing the refreshing flag here keeps a swipe-started load from spinning forever once
        // it fails.
        this.subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        this.subscriber.fragment.ListOfBill.setVisibility(View.GONE);
        this.subscriber.fragment.llBottom.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        BillDetailFragment fragment = this.subscriber.fragment;
        fragment.Nodata.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        // The looked-up text is appended to an empty builder, so the toast shows exactly that
        // text, with VariableBag.ERROR as the kind argument.
        Tools.toast(this.subscriber.fragment.getActivity(),
                GeneratedOutlineSupport.newBuilder("")
                        .append(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"))
                        .toString(),
                VariableBag.ERROR);
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(this.error, new StringBuilder().append("onError: "), "error");
    }
}
