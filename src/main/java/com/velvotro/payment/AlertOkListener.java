/*
 * Dismisses the failed-transaction alert, then finishes the payment activity reached through the
 * runnable's subscriber, so pressing OK always leaves the payment screen.
 */
package com.velvotro.payment;

import android.content.DialogInterface;

public class AlertOkListener implements DialogInterface.OnClickListener {
    private final TransactionResultRunnable resultRunnable;

    public AlertOkListener(TransactionResultRunnable resultRunnable) {
        this.resultRunnable = resultRunnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        resultRunnable.subscriber.activity.finish();
    }
}
