/*
 * Handles a click by dismissing the given OTP Firebase dialog fragment; the clicked view is not
 * used.
 */
package com.velvotro.login;

import android.view.View;

final class OtpFirebaseFragmentDismissListener implements View.OnClickListener {

    private final OTPDialogFirebaseFragment fragment;

    OtpFirebaseFragmentDismissListener(OTPDialogFirebaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
