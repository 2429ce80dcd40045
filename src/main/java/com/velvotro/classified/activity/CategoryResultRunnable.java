/*
 * Applies the category response to the activity: it stops loading and, for a qualifying reply,
 * stores the list in categoryData and then calls initcategoryspinnerData.
 */
package com.velvotro.classified.activity;

import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.utils.VariableBag;

public final class CategoryResultRunnable implements Runnable {
    public final AddMyClassifiedActivity.CategorySubscriber subscriber;
    public final ClassiFiedResponse response;

    public CategoryResultRunnable(AddMyClassifiedActivity.CategorySubscriber subscriber, ClassiFiedResponse classiFiedResponse) {
        this.subscriber = subscriber;
        this.response = classiFiedResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // All three checks must pass: the status equals VariableBag.SUCCESS_CODE, the list is
        // non-null, and it has at least one entry. A successful reply with zero categories is
        // ignored, so categoryData keeps its earlier value and no message appears.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE) && response.getClassifiedCategory() != null && response.getClassifiedCategory().size() > 0) {
            subscriber.activity.categoryData = response.getClassifiedCategory();
            subscriber.activity.initcategoryspinnerData();
        }
    }
}
