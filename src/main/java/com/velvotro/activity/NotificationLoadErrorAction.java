/*
 * Runs on the UI thread when a notification load fails, using the activity held by the subscriber.
 * It hides the loader and the list, shows the no-data panel with its localized text, toasts the
 * localized no-internet message whatever the error was, and logs the error's message.
 */
package com.velvotro.activity;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * A failed notification load: the no-data panel and a "no internet connection" toast.
 */
public final class NotificationLoadErrorAction implements Runnable {
    /**
     * The subscriber is kept only for its activity field, which is read when the action runs.
     */
    public final NotificationResponseSubscriber subscriber;
    public final Throwable error;

    public NotificationLoadErrorAction(NotificationResponseSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public void run() {
        NotificationActivity activity = subscriber.activity;
        activity.lin_ps_load.setVisibility(View.GONE);
        activity.lin_nodata.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.tv_no_Data.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        Log.i("error", "onError: " + error.getMessage());
    }
}
