/*
 * Handles a failed store offers request: both progress indicators and the list are hidden, and the
 * no-data panel is shown with text from the "no_data" key. The error message is then logged.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.utils.Tools;

public final class StoreOffersErrorRunnable implements Runnable {
    public final StoreOffersSubscriber subscriber;
    public final Throwable error;

    public StoreOffersErrorRunnable(StoreOffersSubscriber storeOffersSubscriber, Throwable e) {
        this.subscriber = storeOffersSubscriber;
        this.error = e;
    }

    @Override
    public final void run() {
        StoreOffersSubscriber storeOffersSubscriber = this.subscriber;
        Throwable e = this.error;
        // The existing offer list and adapter are left untouched, so a later successful page still
        // appends to them.
        storeOffersSubscriber.activity.progressStoreOffer.setVisibility(View.GONE);
        storeOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        storeOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        storeOffersSubscriber.activity.rvStoreOffer.setVisibility(View.GONE);
        storeOffersSubscriber.activity.tvNoData.setText(storeOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.log("*** Error - ", e.getMessage());
    }
}
