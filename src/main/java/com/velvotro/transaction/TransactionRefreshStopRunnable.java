package com.velvotro.transaction;

public final class TransactionRefreshStopRunnable implements Runnable {
    public final TransactionActivity activity;

    /**
     * Only stops the pull-to-refresh spinner; the list views stay as they are.
     */
    public final void run() {
        this.activity.transactionActivityLinSwipe.setRefreshing(false);
    }

    public TransactionRefreshStopRunnable(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }
}
