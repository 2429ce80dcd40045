package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses its dialog; nothing else on the screen changes.
 */
public final class FilterDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }

    public FilterDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
