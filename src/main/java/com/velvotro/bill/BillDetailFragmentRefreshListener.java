/*
 * Handles a pull-to-refresh on the bill fragment by keeping the spinner shown and calling the
 * fragment's init() to load again.
 */
package com.velvotro.bill;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BillDetailFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BillDetailFragment fragment;

    public BillDetailFragmentRefreshListener(BillDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.swipeRefreshLayout.setRefreshing(true);
        this.fragment.init();
    }
}
