/*
 * On each pull-to-refresh it reruns the same initCode call as the first load, then hides the
 * refresh spinner 2.5 seconds later, whether or not the load has finished.
 */
package com.velvotro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FirstLoadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FirstLoadPermissionHandler handler;

    public FirstLoadRefreshListener(FirstLoadPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onRefresh() {
        handler.activity.initCode("0", "0", "", "");
        new Handler().postDelayed(new FirstLoadStopRefreshingRunnable(handler), 2500);
    }
}
