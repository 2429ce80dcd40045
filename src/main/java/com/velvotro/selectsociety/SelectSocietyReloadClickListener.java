/*
 * Dialog button handler that calls reload on the SelectSocietyActivity given at construction,
 * whichever dialog button was pressed.
 */
package com.velvotro.selectsociety;

import android.content.DialogInterface;

public final class SelectSocietyReloadClickListener implements DialogInterface.OnClickListener {
    public final SelectSocietyActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.reload();
    }

    public SelectSocietyReloadClickListener(SelectSocietyActivity activity) {
        this.activity = activity;
    }
}
