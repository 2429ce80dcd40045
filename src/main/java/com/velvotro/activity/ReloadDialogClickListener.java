/*
 * Dialog button listener that calls the dashboard's reload method, whatever dialog or button index
 * it is given.
 */
package com.velvotro.activity;

import android.content.DialogInterface;

public final class ReloadDialogClickListener implements DialogInterface.OnClickListener {
    public final DashBoardActivity activity;

    public ReloadDialogClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        this.activity.reload();
    }
}
