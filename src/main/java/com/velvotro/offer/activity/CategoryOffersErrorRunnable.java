/*
 * Handles a failed category offers request by replacing the list and both progress indicators with
 * the no-data panel. It fills the panel's text from the "no_data" key and logs the error's
 * localized message.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.utils.Tools;


public final class CategoryOffersErrorRunnable implements Runnable {
    public final CategoryOffersSubscriber subscriber;
    public final Throwable error;

    public CategoryOffersErrorRunnable(CategoryOffersSubscriber categoryOffersSubscriber, Throwable e) {
        this.subscriber = categoryOffersSubscriber;
        this.error = e;
    }

    @Override
    public final void run() {
        CategoryOffersSubscriber categoryOffersSubscriber = this.subscriber;
        Throwable e = this.error;
        // Every view the success path may show is reset here, so the screen ends in the same state
        // whether the first page or a later one failed.
        categoryOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        categoryOffersSubscriber.activity.rvCategoryOffer.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.progressCategoryOffer.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.tvNoData.setText(categoryOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.log("*** Error - ", e.getLocalizedMessage());
    }
}
