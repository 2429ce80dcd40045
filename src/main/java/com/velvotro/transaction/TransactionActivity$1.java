package com.velvotro.transaction;

import android.view.View;

import com.velvotro.networkResponce.OnlineTransactionResponse;

import rx.Observer;

/**
 * The online transactions' observer, under the name its split-out handlers (_$$Lambda$TransactionActivity$1$*) use.
 * Results are observed on a new background thread, so every view change goes through runOnUiThread.
 */
public class TransactionActivity$1 implements Observer {
    public final TransactionActivity this$0;

    public TransactionActivity$1(TransactionActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {

    }

    // Any failure shows the no-data panel, the same as an empty result.
    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$TransactionActivity$1$NE03wEWoFIRPjtBGwCzC6bnBX6s(this));
    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast, so each emitted item must be an
        // OnlineTransactionResponse.
        OnlineTransactionResponse onlineTransactionResponse = (OnlineTransactionResponse) o;
        this$0.runOnUiThread(() -> {
            // The list is shown only for status 1 with a non-null, non-empty
            // transaction list. Anything else shows the no-data panel.
            if (onlineTransactionResponse.getStatus() == 1 && onlineTransactionResponse.getTransaction() != null && onlineTransactionResponse.getTransaction().size() > 0) {

                // Each response gets a new adapter instead of updating the
                // previous one.
                TransactionAdapter adapter = new TransactionAdapter(onlineTransactionResponse.getTransaction());
                this$0.transactionActivityRecy.setAdapter(adapter);

                this$0.transactionActivityRecy.setVisibility(View.VISIBLE);
                this$0.transactionActivityLinNoData.setVisibility(View.GONE);
                this$0.transactionActivityLinLoading.setVisibility(View.GONE);
            } else {
                this$0.transactionActivityRecy.setVisibility(View.GONE);
                this$0.transactionActivityLinNoData.setVisibility(View.VISIBLE);
                this$0.transactionActivityLinLoading.setVisibility(View.GONE);
            }
        });
    }
}
