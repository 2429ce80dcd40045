/*
 * Click listener that dismisses the dialog it was built with and does nothing else, leaving every
 * activity field as it was.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.view.View;

public final class ProfileSetupScreenActivityDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ProfileSetupScreenActivityDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
