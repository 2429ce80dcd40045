/*
 * Handles a failed subcategory load. It stops the fragment's loading indicator through tools, then
 * shows a short toast with the localized no_internet_connection text.
 */
package com.velvotro.classified.fragment;

import android.widget.Toast;

public final class FilterClassifiedErrorRunnable implements Runnable {
    public final SubCategorySubscriber subscriber;

    public FilterClassifiedErrorRunnable(SubCategorySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        SubCategorySubscriber subscriber = this.subscriber;
        // FilterClassifiedSubcategoryRunnable makes the same stop call, so the loading state ends
        // on whichever path runs.
        subscriber.fragment.tools.stopLoading();
        StringBuilder message = new StringBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Toast.makeText(subscriber.fragment.getActivity(), message.toString(), Toast.LENGTH_SHORT).show();
    }
}
