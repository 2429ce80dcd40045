/*
 * Opens the store offer details screen for a tapped offer, passing the offer as a serializable
 * extra under "storeOffer".
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.offer.adapter.StoreOfferAdapter;
import com.velvotro.offer.responses.StoreOfferResponse;

public final class StoreOffersClickListener implements StoreOfferAdapter.OnClickListener {
    public final StoreOffersSubscriber subscriber;

    public StoreOffersClickListener(StoreOffersSubscriber storeOffersSubscriber) {
        this.subscriber = storeOffersSubscriber;
    }

    @Override
    public final void onClick(int position, StoreOfferResponse.OffersList offersList) {
        StoreOffersSubscriber storeOffersSubscriber = this.subscriber;
        // The activity flag is cleared before the screen starts, so a quick second tap is ignored
        // until the flag is set true again.
        if (storeOffersSubscriber.activity.isNewIntent) {
            storeOffersSubscriber.activity.isNewIntent = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("storeOffer", offersList);
            Intent intent = new Intent(storeOffersSubscriber.activity, StoreOfferDetailsActivity.class);
            intent.putExtras(bundle);
            storeOffersSubscriber.activity.startActivity(intent);
        }
    }
}
