/*
 * Click handler that closes the AddMoreOTPDialogFragment it was built with by calling its dismiss
 * method, and does nothing else.
 */
package com.velvotro.addMoreSociety;

import android.view.View;

public final class DismissOtpDialogClickListener implements View.OnClickListener {
    public final AddMoreOTPDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public DismissOtpDialogClickListener(AddMoreOTPDialogFragment addMoreOTPDialogFragment) {
        this.fragment = addMoreOTPDialogFragment;
    }
}
