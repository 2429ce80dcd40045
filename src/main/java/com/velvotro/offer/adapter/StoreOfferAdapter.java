package com.velvotro.offer.adapter;

import android.content.Context;

import com.velvotro.offer.responses.StoreOfferResponse;

import java.util.List;

/**
 * A store's offers, shown as a category's are; a tap hands the offer to the listener.
 */
public class StoreOfferAdapter extends CategoryOfferAdapter {

    public StoreOfferAdapter(Context context, List<StoreOfferResponse.OffersList> offersLists) {
        super(context, offersLists);
    }

    public void UpdateStoreOfferData(List<StoreOfferResponse.OffersList> offersLists) {
        UpdateCategoryOffer(offersLists);
    }
}
