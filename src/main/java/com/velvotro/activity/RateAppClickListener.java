/*
 * Click handler that dismisses the dialog it was built with and then calls the dashboard's
 * llRateApp.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.view.View;

public final class RateAppClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;
    public final Dialog dialog;

    public RateAppClickListener(DashBoardActivity dashBoardActivity, Dialog dialog) {
        this.activity = dashBoardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity dashboardActivity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is dismissed first, so it is already gone before llRateApp runs.
        dialog.dismiss();
        dashboardActivity.llRateApp();
    }
}
