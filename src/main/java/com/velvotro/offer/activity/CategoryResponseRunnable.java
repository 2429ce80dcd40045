/*
 * Fills the category strip of its activity from a category list response. On a 200 status with a
 * successful, non-empty payload it shows the view-all link, binds an adapter of up to six
 * categories and attaches the listener that opens a category's offers. Otherwise both the progress
 * bar and the list are hidden.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.offer.adapter.OfferCategoryAdapter;
import com.velvotro.offer.responses.CategoryListResponse;

public final class CategoryResponseRunnable implements Runnable {
    public final CategorySubscriber subscriber;
    public final CategoryListResponse response;

    public CategoryResponseRunnable(CategorySubscriber categorySubscriber, CategoryListResponse categoryListResponse) {
        this.subscriber = categorySubscriber;
        this.response = categoryListResponse;
    }

    @Override
    public final void run() {
        CategorySubscriber categorySubscriber = this.subscriber;
        CategoryListResponse response = this.response;
        categorySubscriber.activity.progressBarCategory.setVisibility(View.GONE);
        categorySubscriber.activity.rvOfferCategory.setVisibility(View.VISIBLE);
        // The response is stored before the status check, so it is kept even when the request did
        // not succeed.
        categorySubscriber.activity.listResponse = response;
        if (response.getStatus().intValue() == 200 && response.getData().getSuccess() && response.getData().getCategoryList().size() > 0) {
            categorySubscriber.activity.tvViewAllCategory.setVisibility(View.VISIBLE);
            // At most six categories are shown on this screen
            if (response.getData().getCategoryList().size() > 6) {
                // Example: with nine categories, indices 0 to 5 are copied into the activity's
                // categoryLists, which is appended to and not cleared here.
                int i = 0;
                while (i < 6) {
                    categorySubscriber.activity.categoryLists.add(response.getData().getCategoryList().get(i));
                    i++;
                }
                categorySubscriber.activity.offerCategoryAdapter = new OfferCategoryAdapter(categorySubscriber.activity, categorySubscriber.activity.categoryLists);
            } else {
                // With six or fewer categories the response's own list is bound directly, and
                // categoryLists is left untouched.
                categorySubscriber.activity.offerCategoryAdapter = new OfferCategoryAdapter(categorySubscriber.activity, response.getData().getCategoryList());
            }
            categorySubscriber.activity.rvOfferCategory.setAdapter(categorySubscriber.activity.offerCategoryAdapter);
            categorySubscriber.activity.offerCategoryAdapter.setOnClickListener(new CategoryClickListener(categorySubscriber));
            return;
        }
        categorySubscriber.activity.progressBarCategory.setVisibility(View.GONE);
        categorySubscriber.activity.rvOfferCategory.setVisibility(View.GONE);
    }
}
