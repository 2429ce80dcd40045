package com.velvotro.transaction;

import android.view.View;

/**
 * Shows the empty state: hides the list and the loading view and shows the no-data view.
 */
public final class TransactionNoDataRunnable implements Runnable {
    public final OnlineTransactionObserver observer;

    public final void run() {
        observer.activity.transactionActivityRecy.setVisibility(View.GONE);
        observer.activity.transactionActivityLinNoData.setVisibility(View.VISIBLE);
        observer.activity.transactionActivityLinLoading.setVisibility(View.GONE);
    }

    public TransactionNoDataRunnable(OnlineTransactionObserver observer) {
        this.observer = observer;
    }
}
