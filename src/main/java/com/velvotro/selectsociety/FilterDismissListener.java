/*
 * Click handler that dismisses the dialog it was given at construction, on every click, whatever
 * view was clicked.
 */
package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;

public final class FilterDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public FilterDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
