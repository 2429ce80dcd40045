/*
 * Dialog button listener that dismisses the dialog it receives and then finishes the fetch-data
 * activity, so one tap closes both.
 */
package com.velvotro.payment;

import com.velvotro.utils.FincasysDialog;

final class PaymentFetchDataDialogDismissListener implements FincasysDialog.FincasysDialogListener {

    private final PaymentFetchDataActivity hostActivity;

    PaymentFetchDataDialogDismissListener(final PaymentFetchDataActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(final FincasysDialog fDialog) {
        fDialog.dismiss();
        hostActivity.finish();
    }

}
