/*
 * Runs when the verify request fails. It stops the loader, shows the localized no-internet message
 * and logs the error text. It then resets the OTP dialog's and the fragment's isVerifyClick flags
 * and re-enables the Done button so the user can try again.
 */
package com.velvotro.NewProfile;

import com.velvotro.login.OTPDialogFragment;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class ContactInfoNoInternetRunnable implements Runnable {
    public final ContactInfoVerifySubscriber owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        owner.fragment.tools.stopLoading();
        Tools.toast(owner.fragment.getActivity(), owner.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                1);
        // A null exception message becomes "", so the log call always gets a string.
        String message = Objects.toString(throwable.getMessage(), "");
        Objects.requireNonNull(message);
        Tools.log("##", message);
        OTPDialogFragment payBillDialogFragment = owner.fragment.payBillDialogFragment;
        payBillDialogFragment.isVerifyClick = false;
        payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
        owner.fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        owner.fragment.isVerifyClick = false;
    }

    public ContactInfoNoInternetRunnable(ContactInfoVerifySubscriber owner, Throwable throwable) {
        super();
        this.owner = owner;
        this.throwable = throwable;
    }
}
