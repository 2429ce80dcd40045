/*
 * Opens the category offer details screen when an offer row is tapped, passing the tapped offer as
 * a serializable extra under "categoryOffer".
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.offer.adapter.CategoryOfferAdapter;
import com.velvotro.offer.responses.CategoryOfferListResponse;

public final class CategoryOffersClickListener implements CategoryOfferAdapter.OnClickListener {
    public final CategoryOffersSubscriber subscriber;

    public CategoryOffersClickListener(CategoryOffersSubscriber categoryOffersSubscriber) {
        this.subscriber = categoryOffersSubscriber;
    }

    @Override
    public final void onClick(int position, CategoryOfferListResponse.OffersList offersList) {
        CategoryOffersSubscriber categoryOffersSubscriber = this.subscriber;
        // Only one details screen starts for each time the activity flag is set: it is cleared
        // first, so later taps are ignored until the flag is set true again.
        if (categoryOffersSubscriber.activity.isNewIntent) {
            categoryOffersSubscriber.activity.isNewIntent = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryOffer", offersList);
            Intent intent = new Intent(categoryOffersSubscriber.activity, CategoryOfferDetailsActivity.class);
            intent.putExtras(bundle);
            categoryOffersSubscriber.activity.startActivity(intent);
        }
    }
}
