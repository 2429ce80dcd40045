/*
 * Close handler for a dialog on the fetch-data screen. It dismisses the dialog, then hides the
 * soft keyboard while the activity still exists, and only then finishes the activity.
 */
package com.velvotro.payment;

import android.app.Dialog;
import android.view.View;

import com.velvotro.utils.Tools;

final class PaymentFetchDataCloseKeyboardClickListener implements View.OnClickListener {

    private final PaymentFetchDataActivity hostActivity;

    private final Dialog dialogBox;

    PaymentFetchDataCloseKeyboardClickListener(final PaymentFetchDataActivity hostActivity, final Dialog dialogBox) {
        this.hostActivity = hostActivity;
        this.dialogBox = dialogBox;
    }

    @Override
    public final void onClick(final View view) {
        dialogBox.dismiss();
        Tools.hideSoftKeyboard(hostActivity);
        hostActivity.finish();

    }

}
