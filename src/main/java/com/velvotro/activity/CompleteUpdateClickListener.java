/*
 * Click handler that calls completeUpdate on the dashboard activity's appUpdateManager each time
 * it fires; the clicked view is ignored.
 */
package com.velvotro.activity;

import android.view.View;

public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public CompleteUpdateClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appUpdateManager.completeUpdate();
    }
}
