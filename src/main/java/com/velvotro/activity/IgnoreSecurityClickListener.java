/*
 * Click handler that records the user's choice to ignore a security prompt. It stores true under
 * the "IgnoreSecurity" key in the dashboard's preference manager, then dismisses the dialog it was
 * built with.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.view.View;

public final class IgnoreSecurityClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;
    public final Dialog dialog;

    public IgnoreSecurityClickListener(DashBoardActivity dashBoardActivity, Dialog dialog) {
        this.activity = dashBoardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity dashboardActivity = this.activity;
        Dialog dialog = this.dialog;
        dashboardActivity.preferenceManager.setKeyValueBoolean("IgnoreSecurity", true);
        dialog.dismiss();
    }
}
