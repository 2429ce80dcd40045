/*
 * On click, hides the soft keyboard for whichever view in the dialog holds focus, using the
 * activity as context, and then closes the dialog.
 */
package com.velvotro.finBook;

import android.app.Dialog;
import android.view.View;

import com.velvotro.utils.Tools;

public final class KhataBookDetailHideKeyboardListenerThree implements View.OnClickListener {
    public final KhataBookDetailActivity activity;
    public final Dialog dialog;

    public KhataBookDetailHideKeyboardListenerThree(KhataBookDetailActivity khataBookDetailActivity, Dialog dialog) {
        this.activity = khataBookDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Focus is read before dismissing, while the dialog's views are still showing.
        Tools.hideSoftKeyboard(this.activity, this.dialog.getCurrentFocus());
        this.dialog.dismiss();
    }
}
