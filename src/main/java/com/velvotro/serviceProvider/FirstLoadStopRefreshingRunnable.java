/*
 * Posted 2500 ms after a refresh starts, it clears the pull-to-refresh spinner on the detail
 * activity.
 */
package com.velvotro.serviceProvider;

public final class FirstLoadStopRefreshingRunnable implements Runnable {
    public final FirstLoadPermissionHandler handler;

    public FirstLoadStopRefreshingRunnable(FirstLoadPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.pullToRefresh.setRefreshing(false);
    }
}
