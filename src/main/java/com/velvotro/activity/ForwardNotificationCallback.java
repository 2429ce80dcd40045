/*
 * Activity-result callback that carries a notification action back to the dashboard: on an OK
 * result with data, it reads the "clickAction" extra and passes it to forwardNotification.
 */
package com.velvotro.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class ForwardNotificationCallback implements ActivityResultCallback {
    public final DashBoardActivity activity;

    public ForwardNotificationCallback(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DashBoardActivity dashboardActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored, and so is an OK result
        // with no data Intent.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("clickAction");
                // An OK result whose Intent lacks "clickAction" throws NullPointerException here
                // instead of forwarding null.
                Objects.requireNonNull(stringExtra);
                dashboardActivity.forwardNotification(stringExtra);
            }
        }
    }
}
