/*
 * Positive-button handler for the "No branch" dialog: it closes the dialog and runs the
 * dashboard's society check and logout.
 */
package com.velvotro.activity;

import android.content.DialogInterface;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final UnitListSubscriber outer;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.activity.checkCurrentSocietyAndLogout();
    }

    public LogoutClickListener(UnitListSubscriber outer) {
        this.outer = outer;
    }
}
