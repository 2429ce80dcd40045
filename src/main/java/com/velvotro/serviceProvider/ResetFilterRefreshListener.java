/*
 * Pull-to-refresh for the reset list: it repeats the default load and stops the spinner after a
 * fixed delay.
 */
package com.velvotro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ResetFilterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ResetFilterPermissionHandler handler;

    public ResetFilterRefreshListener(ResetFilterPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onRefresh() {
        handler.listener.activity.initCode("0", "0", "", "");
        // The spinner stops after 2500 ms whether or not the response has arrived;
        // ProviderListResponseRunnable also stops it when the response comes.
        new Handler().postDelayed(new ResetFilterStopRefreshingRunnable(handler), 2500);
    }
}
