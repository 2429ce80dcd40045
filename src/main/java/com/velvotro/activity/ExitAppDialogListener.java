/*
 * Listener for a FincasysDialog that cancels the dialog given at construction. It then calls
 * finishAffinity, which closes the dashboard together with the activities below it in its task.
 */
package com.velvotro.activity;

import com.velvotro.utils.FincasysDialog;

public final class ExitAppDialogListener implements FincasysDialog.FincasysDialogListener {
    public final DashBoardActivity activity;
    public final FincasysDialog dialog;

    public ExitAppDialogListener(DashBoardActivity dashBoardActivity, FincasysDialog fincasysDialog) {
        this.activity = dashBoardActivity;
        this.dialog = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        DashBoardActivity dashBoardActivity = this.activity;
        FincasysDialog fincasysDialog2 = this.dialog;
        // The dialog is cancelled before the activities are finished, so its window closes ahead
        // of the activity it belongs to.
        fincasysDialog2.cancel();
        dashBoardActivity.finishAffinity();
    }
}
