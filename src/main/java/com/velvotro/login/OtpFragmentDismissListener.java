/*
 * Handles a click by dismissing the given OTP dialog fragment; the clicked view is ignored.
 */
package com.velvotro.login;

import android.view.View;

final class OtpFragmentDismissListener implements View.OnClickListener {

    private final OTPDialogFragment fragment;

    OtpFragmentDismissListener(OTPDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
