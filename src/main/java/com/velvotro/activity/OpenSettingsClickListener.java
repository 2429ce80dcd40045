/*
 * Click handler that opens the device's system Settings screen from the dashboard and then calls
 * the app's tools.activity_anim with the dashboard.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.view.View;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public OpenSettingsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity dashboardActivity = this.activity;
        Intent intent = new Intent("android.settings.SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK starts Settings in a task of its own rather than on top of the
        // dashboard's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboardActivity.startActivity(intent);
        dashboardActivity.tools.activity_anim(dashboardActivity);
    }
}
