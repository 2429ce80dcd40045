package com.velvotro.transaction;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class TransactionListResponseRunnable implements Runnable {
    public final OnlineTransactionObserver observer;
    public final OnlineTransactionResponse response;

    /**
     * Uses the response captured at construction to replace the loading view with either the list
     * or the no-data view.
     */
    public final void run() {
        Objects.requireNonNull(observer);
        new Gson().toJson((Object) response);
        // A null status, a status other than the success code (case ignored), or a null or empty
        // transaction list all lead to the no-data view.
        if (response.getStatus() == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getTransaction() == null || response.getTransaction().size() <= 0) {
            observer.activity.transactionActivityRecy.setVisibility(View.GONE);
            observer.activity.transactionActivityLinNoData.setVisibility(View.VISIBLE);
            observer.activity.transactionActivityLinLoading.setVisibility(View.GONE);
            return;
        }
        observer.activity.transactionActivityRecy.setVisibility(View.VISIBLE);
        observer.activity.transactionActivityLinNoData.setVisibility(View.GONE);
        observer.activity.transactionActivityLinLoading.setVisibility(View.GONE);
        // The adapter is built only here, once the list is known to be non-null and non-empty.
        observer.activity.transactionActivityRecy.setAdapter(new TransactionAdapter(response.getTransaction()));
    }

    public TransactionListResponseRunnable(OnlineTransactionObserver observer, OnlineTransactionResponse onlineTransactionResponse) {
        this.observer = observer;
        this.response = onlineTransactionResponse;
    }
}
