/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid.rave_presentation;

public interface FeeCheckListener {
    void onFetchFeeError(String errorMessage);

    void onTransactionFeeFetched(String chargeAmount, String fee);
}
