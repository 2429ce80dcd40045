package com.velvotro.activity;

import android.content.DialogInterface;

/**
 * This is the button of the "No branch" dialog. It closes the dialog first, then runs the
 * activity's society check and logout.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final DashBoardActivity$26 outer;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DashBoardActivity$26 this_ = this.outer;

        dialog.dismiss();
        this_.this$0.checkCurrentSocietyAndLogout();
    }

    public LogoutClickListener(DashBoardActivity$26 outer) {
        this.outer = outer;
    }
}
