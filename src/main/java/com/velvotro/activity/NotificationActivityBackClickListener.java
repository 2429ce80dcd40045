/*
 * Back-button listener that closes the notification screen by finishing the activity it was built
 * with; it changes no other state.
 */
package com.velvotro.activity;

import android.view.View;

public final class NotificationActivityBackClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationActivityBackClickListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
