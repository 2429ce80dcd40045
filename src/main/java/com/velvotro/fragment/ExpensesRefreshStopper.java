/*
 * Runnable that stops the pull-to-refresh spinner on the expenses balance-sheet fragment when run.
 */
package com.velvotro.fragment;

public final class ExpensesRefreshStopper implements Runnable {
    public final ExpensesBalancesheetFragment fragment;

    @Override
    public final void run() {
        this.fragment.swipe.setRefreshing(false);
    }

    public ExpensesRefreshStopper(ExpensesBalancesheetFragment fragment) {
        this.fragment = fragment;
    }
}
