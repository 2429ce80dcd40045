/*
 * Runs when loading the notification list fails. It hides the progress layout and the list, and
 * shows the no-data view with the localized "no_data" text. It then shows a short toast asking the
 * user to check the connection, and logs the throwable under "error".
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.Toast;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class TimelineNotificationActivityLoadErrorRunnable implements Runnable {
    public final NotificationListSubscriber callback;
    public final Throwable throwable;

    public TimelineNotificationActivityLoadErrorRunnable(NotificationListSubscriber callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        TimelineNotificationActivity activity = this.callback.activity;
        activity.lin_ps_load.setVisibility(View.GONE);
        activity.lin_nodata.setVisibility(View.VISIBLE);
        activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity,
                activity.preferenceManager.getJSONKeyStringObject("check_internet_connection_and_try_again"), Toast.LENGTH_SHORT).show();
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(this.throwable, new StringBuilder().append("onError: "), "error");
    }
}
