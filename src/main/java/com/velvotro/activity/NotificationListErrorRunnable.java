/*
 * Runnable for a failed notification-list load. It shows the no-data panel with the localized
 * "no_data" text and toasts "no_internet_connection" as an error. It then logs the Throwable's
 * message under tag "error".
 */
package com.velvotro.activity;

import android.util.Log;
import android.view.View;

import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class NotificationListErrorRunnable implements Runnable {
    public final NotificationListSubscriber observer;
    public final Throwable error;

    public NotificationListErrorRunnable(NotificationListSubscriber observer, Throwable error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void run() {
        // The loader and list are hidden so only the no-data panel shows.
        observer.activity.lin_ps_load.setVisibility(View.GONE);
        observer.activity.lin_nodata.setVisibility(View.VISIBLE);
        observer.activity.recyclerView.setVisibility(View.GONE);
        // Text is looked up by key "no_data" through the preference manager's stored JSON strings.
        observer.activity.tv_no_Data.setText(observer.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        // Every failure is shown as a lost connection, whatever the Throwable is.
        Tools.toast(observer.activity, "" + ((BaseActivityClass) observer.activity).preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        sb.append(error.getMessage());
        Log.i("error", sb.toString());
    }
}
