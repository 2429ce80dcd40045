package com.velvotro.addMoreSociety;

import android.content.DialogInterface;

/**
 * Retry button of the network alerts from CountrySelectClickListener and StateSelectClickListener; it only
 * calls the activity's reload.
 */
public final class ReloadFilterListener implements DialogInterface.OnClickListener {
    public final AddMoreFilterActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddMoreFilterActivity addMoreFilterActivity = this.activity;
        addMoreFilterActivity.reload();
    }

    public ReloadFilterListener(AddMoreFilterActivity activity2) {
        this.activity = activity2;
    }
}
