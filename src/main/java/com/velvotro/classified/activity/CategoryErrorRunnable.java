/*
 * Failure callback for the category request: when run, it stops the activity's loading state and
 * shows the no_internet_connection text as an error toast.
 */
package com.velvotro.classified.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class CategoryErrorRunnable implements Runnable {
    public final AddMyClassifiedActivity.CategorySubscriber subscriber;

    public CategoryErrorRunnable(AddMyClassifiedActivity.CategorySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        // Concatenating with "" gives a String even if the lookup returns null, which then shows
        // as "null".
        Tools.toast(subscriber.activity, "" + subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
