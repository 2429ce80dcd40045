package com.velvotro.offer.activity;

/**
 * One offer of a store (extra "storeOffer"), shown as a category's offer is.
 */
public class StoreOfferDetailsActivity extends CategoryOfferDetailsActivity {

    @Override
    String offerExtra() {
        return "storeOffer";
    }
}
