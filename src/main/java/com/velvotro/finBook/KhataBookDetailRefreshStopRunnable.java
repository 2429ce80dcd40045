/*
 * Runnable that turns off the activity's swipe-to-refresh indicator by setting its refreshing
 * state to false.
 */
package com.velvotro.finBook;

public final class KhataBookDetailRefreshStopRunnable implements Runnable {
    public final KhataBookDetailActivity activity;

    public KhataBookDetailRefreshStopRunnable(KhataBookDetailActivity khataBookDetailActivity) {
        this.activity = khataBookDetailActivity;
    }

    @Override
    public final void run() {
        this.activity.swipe.setRefreshing(false);
    }
}
