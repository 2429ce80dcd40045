/*
 * Handles a failed delete-all of notifications. It passes the activity's tools and the prefix
 * "onError: " to one helper. The builder that helper returns goes, with the throwable, to a second
 * helper that logs under the tag "error". The subscriber is held only to reach the activity.
 */
package com.velvotro.timeline;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class TimelineNotificationActivityDeleteAllErrorRunnable implements Runnable {
    public final NotificationDeleteAllSubscriber callback;
    public final Throwable throwable;

    public TimelineNotificationActivityDeleteAllErrorRunnable(NotificationDeleteAllSubscriber callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // Only reports the error. This runnable does not stop the loading shown for delete-all.
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(this.throwable, GeneratedOutlineSupport.stopLoadingAndNewBuilder(this.callback.activity.tools, "onError: "), "error");
    }
}
