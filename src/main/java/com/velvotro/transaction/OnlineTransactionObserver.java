package com.velvotro.transaction;

import android.view.View;

import com.velvotro.networkResponce.OnlineTransactionResponse;

import rx.Observer;

/**
 * The online transactions' observer, under the name its split-out handlers (TransactionNoDataRunnable,
 * TransactionListResponseRunnable) use.
 * Results are observed on a new background thread, so every view change goes through runOnUiThread.
 */
public class OnlineTransactionObserver implements Observer {
    public final TransactionActivity activity;

    public OnlineTransactionObserver(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    // Any failure shows the no-data panel, the same as an empty result.
    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new TransactionNoDataRunnable(this));
    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast, so each emitted item must be an
        // OnlineTransactionResponse.
        OnlineTransactionResponse onlineTransactionResponse = (OnlineTransactionResponse) o;
        activity.runOnUiThread(() -> {
            // The list is shown only for status 1 with a non-null, non-empty
            // transaction list. Anything else shows the no-data panel.
            if (onlineTransactionResponse.getStatus() == 1 && onlineTransactionResponse.getTransaction() != null && onlineTransactionResponse.getTransaction().size() > 0) {

                // Each response gets a new adapter instead of updating the
                // previous one.
                TransactionAdapter adapter = new TransactionAdapter(onlineTransactionResponse.getTransaction());
                activity.transactionActivityRecy.setAdapter(adapter);

                activity.transactionActivityRecy.setVisibility(View.VISIBLE);
                activity.transactionActivityLinNoData.setVisibility(View.GONE);
                activity.transactionActivityLinLoading.setVisibility(View.GONE);
            } else {
                activity.transactionActivityRecy.setVisibility(View.GONE);
                activity.transactionActivityLinNoData.setVisibility(View.VISIBLE);
                activity.transactionActivityLinLoading.setVisibility(View.GONE);
            }
        });
    }
}
