/*
 * Runs on the UI thread when recording a transaction fails. It stops the loading indicator started
 * by transactionDetail and shows an error toast, while the payment screen stays open.
 */
package com.velvotro.payment;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public class TransactionErrorRunnable implements Runnable {
    private final TransactionSubscriber subscriber;

    public TransactionErrorRunnable(TransactionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.activity.tools.stopLoading();
        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
