/*
 * Stops the result screen's refresh spinner; ResultActivity posts it to the refresh layout, so it
 * runs on the main thread.
 */
package com.velvotro.survey;

public final class ResultRefreshStopRunnable implements Runnable {
    public final ResultActivity activity;

    public ResultRefreshStopRunnable(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void run() {
        this.activity.refreshLayout.setRefreshing(false);
    }
}
