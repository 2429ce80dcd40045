/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No card is
 * ever charged.
 */
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.SavedCard;

public class CardPaymentManager {

    public void chargeSavedCard(SavedCard card) {
    }

    public void onWebpageAuthenticationComplete() {
    }
}
