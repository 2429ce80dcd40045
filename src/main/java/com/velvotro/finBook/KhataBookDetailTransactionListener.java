package com.velvotro.finBook;

/**
 * The ledger's receiver, holding the screen that KhataBookDetailTransactionClickListener opens an entry from.
 */
public final class KhataBookDetailTransactionListener {
    public final KhataBookDetailActivity activity;

    public KhataBookDetailTransactionListener(KhataBookDetailActivity activity) {
        this.activity = activity;
    }
}
