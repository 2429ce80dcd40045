package com.velvotro.transaction;

public final /* synthetic */ class _$$Lambda$TransactionActivity$PWAyONN8KouGF7Tv91DG8YTVuMA implements Runnable {
    public final /* synthetic */ TransactionActivity f$0;

    /**
     * Only stops the pull-to-refresh spinner; the list views stay as they are.
     */
    public final void run() {
        this.f$0.transactionActivityLinSwipe.setRefreshing(false);
    }

    public /* synthetic */ _$$Lambda$TransactionActivity$PWAyONN8KouGF7Tv91DG8YTVuMA(TransactionActivity transactionActivity) {
        this.f$0 = transactionActivity;
    }
}
