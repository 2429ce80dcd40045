package com.velvotro.transaction;

/**
 * Shows the empty state: hides the list and the loading view and shows the no-data view (8 is
 * GONE, 0 is VISIBLE).
 */
public final /* synthetic */ class _$$Lambda$TransactionActivity$1$NE03wEWoFIRPjtBGwCzC6bnBX6s implements Runnable {
    public final /* synthetic */ TransactionActivity$1 f$0;

    public final void run() {
        TransactionActivity$1 anonymousObserver = this.f$0;
        anonymousObserver.this$0.transactionActivityRecy.setVisibility(8);
        anonymousObserver.this$0.transactionActivityLinNoData.setVisibility(0);
        anonymousObserver.this$0.transactionActivityLinLoading.setVisibility(8);
    }

    public /* synthetic */ _$$Lambda$TransactionActivity$1$NE03wEWoFIRPjtBGwCzC6bnBX6s(TransactionActivity$1 observer) {
        this.f$0 = observer;
    }
}
