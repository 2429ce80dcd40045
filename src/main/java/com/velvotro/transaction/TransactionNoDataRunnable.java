package com.velvotro.transaction;

/**
 * Shows the empty state: hides the list and the loading view and shows the no-data view (8 is
 * GONE, 0 is VISIBLE).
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
import android.view.View;
package com.velvotro.transaction;

/**
 * Shows the empty state: hides the list and the loading view and shows the no-data view (8 is
 * GONE, 0 is VISIBLE).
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
