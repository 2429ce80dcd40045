/*
 * Stand-in for the Flutterwave Rave SDK (a billing service that can't be had): the called members only. No payment is
 * ever made: the payment screen answers that it was cancelled.
 */
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.SavedCard;

import java.util.List;

public interface SavedCardsListener {
    void onSavedCardsLookupFailed(String message);

    void onSavedCardsLookupSuccessful(List<SavedCard> cards, String phoneNumber);

    void onCardSaveFailed(String message);

    void onCardSaveSuccessful(String phoneNumber);

    void onDeleteSavedCardRequestFailed(String message);

    void onDeleteSavedCardRequestSuccessful();
}
