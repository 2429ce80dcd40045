/*
 * Stops the pull-to-refresh spinner when the delayed post fires.
 */
package com.velvotro.serviceProvider;

public final class ResetFilterStopRefreshingRunnable implements Runnable {
    public final ResetFilterPermissionHandler handler;

    public ResetFilterStopRefreshingRunnable(ResetFilterPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.listener.activity.pullToRefresh.setRefreshing(false);
    }
}
