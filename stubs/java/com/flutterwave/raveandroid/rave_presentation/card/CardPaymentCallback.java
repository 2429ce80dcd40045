/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid.rave_presentation.card;

public interface CardPaymentCallback {
    void showProgressIndicator(boolean active);

    void collectCardPin();

    void collectOtp(String message);

    void collectAddress();

    void showAuthenticationWebPage(String authenticationUrl);

    void onError(String errorMessage, String flwRef);

    void onSuccessful(String flwRef);

    void collectOtpForSaveCardCharge();
}
