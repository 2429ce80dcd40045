package com.velvotro.addMoreSociety;

import android.content.DialogInterface;

/**
 * Retry button of the network alert from StateSelectClickListener; it only calls the activity's
 * reload.
 */
public final class ReloadFilterListener2 implements DialogInterface.OnClickListener {
    public final AddMoreFilterActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddMoreFilterActivity addMoreFilterActivity = this.activity;
        addMoreFilterActivity.reload();
    }

    public ReloadFilterListener2(AddMoreFilterActivity activity2) {
        this.activity = activity2;
    }
}
