package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses its dialog; no filter value is committed.
 */
public final class FilterDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public FilterDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }
}
