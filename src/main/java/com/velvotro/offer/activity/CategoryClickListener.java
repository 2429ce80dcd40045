/*
 * Turns a tap on a category row into the start of the category offers screen, passing the tapped
 * category as a serializable extra under "categoryList".
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.offer.adapter.OfferCategoryAdapter;
import com.velvotro.offer.responses.CategoryListResponse;

public final class CategoryClickListener implements OfferCategoryAdapter.OnClickListener {
    public final CategorySubscriber subscriber;

    public CategoryClickListener(CategorySubscriber categorySubscriber) {
        this.subscriber = categorySubscriber;
    }

    @Override
    public final void onClick(int position, CategoryListResponse.CategoryList categoryList) {
        CategorySubscriber categorySubscriber = this.subscriber;
        // The activity flag is cleared before the new screen starts, so a second tap that arrives
        // before the flag is set true again starts no duplicate screen.
        if (categorySubscriber.activity.isNewIntent) {
            categorySubscriber.activity.isNewIntent = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryList", categoryList);
            Intent intent = new Intent(categorySubscriber.activity, CategoryOffersActivity.class);
            intent.putExtras(bundle);
            categorySubscriber.activity.startActivity(intent);
        }
    }
}
