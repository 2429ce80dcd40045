package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;

/**
 * Retry button of the VPN alert. The button index is ignored, and the activity's reload() runs on
 * every click.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$MWbVcR3h_AFXhY4N9UZrm7vTrok implements DialogInterface.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity f$0;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$MWbVcR3h_AFXhY4N9UZrm7vTrok(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity) {
        this.f$0 = primaryUserEditProfessionInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.f$0.reload();
    }
}
