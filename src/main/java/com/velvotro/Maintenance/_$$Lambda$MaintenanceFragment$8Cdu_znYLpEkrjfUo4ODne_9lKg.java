package com.velvotro.Maintenance;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler that reloads the maintenance data through the fragment's init.
 */
public final class _$$Lambda$MaintenanceFragment$8Cdu_znYLpEkrjfUo4ODne_9lKg
        implements SwipeRefreshLayout.OnRefreshListener {
    public final MaintenanceFragment fragment;

    @Override
    public final void onRefresh() {
        MaintenanceFragment fragment = this.fragment;
        // The spinner stays on until the response runnable switches it off.
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.init();
    }

    public _$$Lambda$MaintenanceFragment$8Cdu_znYLpEkrjfUo4ODne_9lKg(MaintenanceFragment fragment) {
        this.fragment = fragment;
    }
}
