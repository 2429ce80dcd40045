/*
 * Applies one page of category offers to its activity. It hides the loading indicators, clears the
 * loading flag, stores the raw response, then appends each offer whose end day is not over to the
 * activity's shared offer list. A non-empty list either refreshes the existing adapter or binds a
 * new one, and then the click and scroll listeners are reattached. A status other than 200, an
 * unsuccessful payload or an empty filtered list ends in the no-data panel instead.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.offer.adapter.CategoryOfferAdapter;
import com.velvotro.offer.responses.CategoryOfferListResponse;
import com.velvotro.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CategoryOffersResponseRunnable implements Runnable {
    public final CategoryOffersSubscriber subscriber;
    public final CategoryOfferListResponse response;
    public final boolean refresh;

    public CategoryOffersResponseRunnable(CategoryOffersSubscriber categoryOffersSubscriber, CategoryOfferListResponse categoryOfferListResponse, boolean refresh) {
        this.subscriber = categoryOffersSubscriber;
        this.response = categoryOfferListResponse;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        CategoryOffersSubscriber categoryOffersSubscriber = this.subscriber;
        CategoryOfferListResponse response = this.response;
        boolean isRefresh = this.refresh;
        categoryOffersSubscriber.activity.progressCategoryOffer.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.rvCategoryOffer.setVisibility(View.VISIBLE);
        categoryOffersSubscriber.activity.linLayNoData.setVisibility(View.GONE);
        // isLoading is cleared before the status check, so it ends false on success and on failure
        // alike.
        categoryOffersSubscriber.activity.isLoading = false;
        categoryOffersSubscriber.activity.offerListResponse = response;
        // The status is unboxed with intValue, so a null status or null data object throws here
        // rather than reaching the no-data branch.
        if (response.getStatus().intValue() == 200 && response.getData().getSuccess()) {
            // Only offers whose end date has not passed yet are shown
            for (CategoryOfferListResponse.OffersList next : response.getData().getOffersList()) {
                // An end date parses to midnight at the start of that day. An offer therefore
                // is kept until its end day is over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // An end date that does not match yyyy-MM-dd throws ParseException, so that offer
                // is neither shown nor logged and the loop moves on.
                try {
                    Date parse = simpleDateFormat.parse(next.getEndDate());
                    Calendar endOfDay = Calendar.getInstance();
                    endOfDay.setTime(parse);
                    // Worked example: for an end date D the parse gives 00:00 of D, and adding one
                    // day gives 00:00 of D+1; a check at 23:59 on D keeps the offer, while one at
                    // 00:00 on D+1 drops it and logs it as after.
                    endOfDay.add(Calendar.DAY_OF_MONTH, 1);
                    Date date = new Date();
                    if (!date.before(endOfDay.getTime())) {
                        Tools.log("$$$", "after: " + next.getEndDate());
                    } else {
                        // offersLists is appended to and never cleared here, so each page adds to
                        // the offers kept from earlier pages.
                        categoryOffersSubscriber.activity.offersLists.add(next);
                        Tools.log("$$$", "before: " + next.getEndDate());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // This checks the filtered, accumulated list, so a page whose offers have all ended
            // shows no data only when no earlier page kept any.
            if (categoryOffersSubscriber.activity.offersLists == null || categoryOffersSubscriber.activity.offersLists.size() <= 0) {
                categoryOffersSubscriber.activity.tvNoData.setText(categoryOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
                categoryOffersSubscriber.activity.progressCategoryOffer.setVisibility(View.GONE);
                categoryOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
                categoryOffersSubscriber.activity.rvCategoryOffer.setVisibility(View.GONE);
                categoryOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
                return;
            }
            // On refresh the adapter built by an earlier non-refresh page is reused, so this path
            // needs offerCategoryAdapter to have been set by such a page.
            if (isRefresh) {
                categoryOffersSubscriber.activity.offerCategoryAdapter.UpdateCategoryOffer(categoryOffersSubscriber.activity.offersLists);
            } else {
                categoryOffersSubscriber.activity.offerCategoryAdapter = new CategoryOfferAdapter(categoryOffersSubscriber.activity, categoryOffersSubscriber.activity.offersLists);
                // This tests the page's raw list, not the filtered one. Because offersLists is
                // non-empty here, the panel shows only when this page brought no offers and the
                // kept ones came from earlier pages.
                if (response.getData().getOffersList().size() > 0) {
                    categoryOffersSubscriber.activity.rvCategoryOffer.setAdapter(categoryOffersSubscriber.activity.offerCategoryAdapter);
                } else {
                    categoryOffersSubscriber.activity.tvNoData.setText(categoryOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
                    categoryOffersSubscriber.activity.progressCategoryOffer.setVisibility(View.GONE);
                    categoryOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
                    categoryOffersSubscriber.activity.rvCategoryOffer.setVisibility(View.GONE);
                    categoryOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
                }
            }
            // This runs on every successful page, refresh or not, and each run replaces the
            // scroll listener.
            categoryOffersSubscriber.activity.offerCategoryAdapter.setOnClickListener(new CategoryOffersClickListener(categoryOffersSubscriber));
            categoryOffersSubscriber.activity.rvCategoryOffer.clearOnScrollListeners();
            categoryOffersSubscriber.activity.rvCategoryOffer.addOnScrollListener(new CategoryOffersScrollListener(categoryOffersSubscriber));
            return;
        }
        // Reached on a status other than 200 or an unsuccessful payload; the offer list is left as
        // it was.
        categoryOffersSubscriber.activity.tvNoData.setText(categoryOffersSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        categoryOffersSubscriber.activity.progressCategoryOffer.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.progressLoadMore.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.rvCategoryOffer.setVisibility(View.GONE);
        categoryOffersSubscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
    }
}
