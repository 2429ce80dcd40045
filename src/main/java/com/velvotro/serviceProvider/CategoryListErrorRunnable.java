/*
 * Runs on the UI thread when the category request fails: it stops the loader, shows the
 * no_internet_connection text in a short toast whatever the cause, and logs the throwable's
 * message under the tag "error".
 */
package com.velvotro.serviceProvider;

import android.util.Log;
import android.widget.Toast;

public final class CategoryListErrorRunnable implements Runnable {
    public final CategoryListSubscriber subscriber;
    public final Throwable throwable;

    public CategoryListErrorRunnable(CategoryListSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        Toast.makeText(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
        Log.e("error", "onError: " + throwable.getMessage());
    }
}
