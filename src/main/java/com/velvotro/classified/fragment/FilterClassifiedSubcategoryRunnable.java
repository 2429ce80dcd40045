/*
 * Handles a loaded subcategory response for the filter. It stops the loading indicator, then
 * passes the subcategory data to setUpSubCategory on the fragment. The response and subscriber are
 * captured at construction.
 */
package com.velvotro.classified.fragment;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;

public final class FilterClassifiedSubcategoryRunnable implements Runnable {
    public final SubCategorySubscriber subscriber;
    public final ClassiFiedSubcategoryResponse response;

    public FilterClassifiedSubcategoryRunnable(SubCategorySubscriber subscriber, ClassiFiedSubcategoryResponse classiFiedSubcategoryResponse) {
        this.subscriber = subscriber;
        this.response = classiFiedSubcategoryResponse;
    }

    public final void run() {
        SubCategorySubscriber subscriber = this.subscriber;
        ClassiFiedSubcategoryResponse classiFiedSubcategoryResponse = this.response;
        subscriber.fragment.tools.stopLoading();
        new Gson().toJson(classiFiedSubcategoryResponse);
        // Only a non-null response with a non-null status is passed on. The status value itself is
        // not compared with SUCCESS_CODE, so any status string qualifies.
        if (classiFiedSubcategoryResponse != null && classiFiedSubcategoryResponse.getStatus() != null) {
            subscriber.fragment.setUpSubCategory(classiFiedSubcategoryResponse.getClassifiedSubCategory());
        }
    }
}
