/*
 * Receives the outcome of the transaction record request on a background thread and hands it to
 * TransactionResultRunnable or TransactionErrorRunnable on the UI thread. Its public fields carry
 * the activity, the UPI flag and the transaction id those runnables need.
 */
package com.velvotro.payment;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

public class TransactionSubscriber extends Subscriber<CommonResponse> {
    public final PaymentFetchDataActivity activity;
    public final boolean isUPI;
    public final String txnId;

    public TransactionSubscriber(PaymentFetchDataActivity activity, boolean isUPI, String txnId) {
        this.activity = activity;
        this.isUPI = isUPI;
        this.txnId = txnId;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new TransactionErrorRunnable(this));
    }

    @Override
    public void onNext(CommonResponse commonResponce) {
        activity.runOnUiThread(new TransactionResultRunnable(this, commonResponce));

    }
}
