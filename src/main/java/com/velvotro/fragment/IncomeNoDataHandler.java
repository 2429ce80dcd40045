/*
 * Sets the income balance-sheet fragment's no-data label to the localized "no_data" text; it
 * changes neither visibility nor the list.
 */
package com.velvotro.fragment;

public final class IncomeNoDataHandler implements Runnable {
    public final IncomeTransactionSubscriber subscriber;

    @Override
    public final void run() {
        IncomeBalanceSheetFragment fragment = this.subscriber.fragment;
        fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
    }

    public IncomeNoDataHandler(IncomeTransactionSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
