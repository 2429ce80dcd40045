/*
 * Dismisses the Dialog passed to its constructor on any click and ignores which view fired the
 * event.
 */
package com.velvotro.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogTapListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogTapListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
