package com.velvotro.transaction;

import com.google.gson.Gson;
import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final /* synthetic */ class _$$Lambda$TransactionActivity$1$wiWod14qzOMCs0lQ1_gwlPKzQUE implements Runnable {
    public final /* synthetic */ TransactionActivity$1 f$0;
    public final /* synthetic */ OnlineTransactionResponse f$1;

    /**
     * Uses the response captured at construction to replace the loading view with either the list
     * or the no-data view.
     */
    public final void run() {
        TransactionActivity$1 anonymousObserver = this.f$0;
        OnlineTransactionResponse response = this.f$1;
        Objects.requireNonNull(anonymousObserver);
        new Gson().toJson((Object) response);
        // A null status, a status other than the success code (case ignored), or a null or empty
        // transaction list all lead to the no-data view.
        if (response.getStatus() == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getTransaction() == null || response.getTransaction().size() <= 0) {
            anonymousObserver.this$0.transactionActivityRecy.setVisibility(8);
            anonymousObserver.this$0.transactionActivityLinNoData.setVisibility(0);
            anonymousObserver.this$0.transactionActivityLinLoading.setVisibility(8);
            return;
        }
        anonymousObserver.this$0.transactionActivityRecy.setVisibility(0);
        anonymousObserver.this$0.transactionActivityLinNoData.setVisibility(8);
        anonymousObserver.this$0.transactionActivityLinLoading.setVisibility(8);
        // The adapter is built only here, once the list is known to be non-null and non-empty.
        anonymousObserver.this$0.transactionActivityRecy.setAdapter(new TransactionAdapter(response.getTransaction()));
    }

    public /* synthetic */ _$$Lambda$TransactionActivity$1$wiWod14qzOMCs0lQ1_gwlPKzQUE(TransactionActivity$1 observer, OnlineTransactionResponse onlineTransactionResponse) {
        this.f$0 = observer;
        this.f$1 = onlineTransactionResponse;
    }
}
