/*
 * Runs when the category request fails: it shows an error toast with the text looked up under
 * "no_internet_connection" and logs the error message, whatever the real cause of the failure.
 */
package com.velvotro.offer.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class CategoryErrorToastRunnable implements Runnable {
    public final CategorySubscriber subscriber;
    public final Throwable error;

    public CategoryErrorToastRunnable(CategorySubscriber categorySubscriber, Throwable e) {
        this.subscriber = categorySubscriber;
        this.error = e;
    }

    @Override
    public final void run() {
        CategorySubscriber categorySubscriber = this.subscriber;
        Throwable e = this.error;
        Tools.toast(categorySubscriber.activity, categorySubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        // String concatenation turns a null message into the word null in the log.
        Tools.log("retrofitCall", "onError: " + e.getMessage());
    }
}
