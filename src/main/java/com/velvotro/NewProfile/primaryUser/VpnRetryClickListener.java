/*
 * Dialog button handler that calls reload() on the profession-info edit activity it was built
 * with, whichever button was pressed.
 */
package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;

public final class VpnRetryClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction, so every click on this listener reloads this same activity instance.
     */
    public final PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity;

    public VpnRetryClickListener(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity) {
        this.primaryUserEditProfessionInfoActivity = primaryUserEditProfessionInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.primaryUserEditProfessionInfoActivity.reload();
    }
}
