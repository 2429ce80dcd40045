package com.velvotro.transaction;

/**
 * Shows the empty state: hides the list and the loading view and shows the no-data view (8 is
 * GONE, 0 is VISIBLE).
 */
public final class TransactionNoDataRunnable implements Runnable {
    public final OnlineTransactionObserver observer;

    public final void run() {
        observer.activity.transactionActivityRecy.setVisibility(8);
        observer.activity.transactionActivityLinNoData.setVisibility(0);
        observer.activity.transactionActivityLinLoading.setVisibility(8);
    }

    public TransactionNoDataRunnable(OnlineTransactionObserver observer) {
        this.observer = observer;
    }
}
