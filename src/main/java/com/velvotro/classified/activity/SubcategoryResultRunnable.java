/*
 * Applies the subcategory response to the activity: it stops loading and, for a qualifying reply,
 * stores the list in subCategoryData and then calls setSubcategoryData.
 */
package com.velvotro.classified.activity;

import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.utils.VariableBag;

public final class SubcategoryResultRunnable implements Runnable {
    public final AddMyClassifiedActivity.SubcategorySubscriber subscriber;
    public final ClassiFiedSubcategoryResponse response;

    public SubcategoryResultRunnable(AddMyClassifiedActivity.SubcategorySubscriber subscriber, ClassiFiedSubcategoryResponse classiFiedSubcategoryResponse) {
        this.subscriber = subscriber;
        this.response = classiFiedSubcategoryResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // This branch needs status VariableBag.SUCCESS_CODE and a non-null, non-empty list.
        // Otherwise nothing changes and no message appears; for example, a success with zero
        // subcategories leaves the previous subCategoryData in place.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getClassifiedSubCategory() != null && response.getClassifiedSubCategory().size() > 0) {
            subscriber.activity.subCategoryData = response.getClassifiedSubCategory();
            subscriber.activity.setSubcategoryData();
        }
    }
}
