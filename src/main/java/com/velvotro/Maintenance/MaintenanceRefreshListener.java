/*
 * Swipe-to-refresh handler that keeps the fragment's spinner showing and reloads its data by
 * calling init again.
 */
package com.velvotro.Maintenance;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MaintenanceRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    public final MaintenanceFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.init();
    }

    public MaintenanceRefreshListener(MaintenanceFragment fragment) {
        this.fragment = fragment;
    }
}
