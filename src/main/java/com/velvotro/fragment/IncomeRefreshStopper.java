/*
 * Runnable that stops the pull-to-refresh spinner on the income balance-sheet fragment when run.
 */
package com.velvotro.fragment;

public final class IncomeRefreshStopper implements Runnable {
    public final IncomeBalanceSheetFragment fragment;

    @Override
    public final void run() {
        this.fragment.swipe.setRefreshing(false);
    }

    public IncomeRefreshStopper(IncomeBalanceSheetFragment fragment) {
        this.fragment = fragment;
    }
}
