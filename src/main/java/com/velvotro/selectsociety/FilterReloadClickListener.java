/*
 * Dialog button handler that asks the FilterActivity passed at construction to reload, whichever
 * dialog button was pressed.
 */
package com.velvotro.selectsociety;

import android.content.DialogInterface;

public final class FilterReloadClickListener implements DialogInterface.OnClickListener {
    public final FilterActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.reload();
    }

    public FilterReloadClickListener(FilterActivity activity) {
        this.activity = activity;
    }
}
