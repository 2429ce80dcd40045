package com.velvotro.NewProfile;

import com.velvotro.login.OTPDialogFragment;
import com.velvotro.utils.Tools;

import java.util.Objects;

/**
 * Runs when the verify request fails, to undo the in-progress verify state.
 */
public final class ContactInfoNoInternetRunnable implements Runnable {
    public final ContactInfoFragment$3 owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        ContactInfoFragment$3 o = this.owner;
        Throwable e = this.throwable;
        o.this$0.tools.stopLoading();
        // Every error shows the localized "no_internet_connection" text rather than the
        // throwable's message.
        Tools.toast(o.this$0.getActivity(), o.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                1);
        String message = Objects.toString(e.getMessage(), "");
        Objects.requireNonNull(message);
        Tools.log("##", message);
        OTPDialogFragment payBillDialogFragment = o.this$0.payBillDialogFragment;
        // Both isVerifyClick flags and the Done button are reset so the user can press verify
        // again.
        payBillDialogFragment.isVerifyClick = false;
        payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
        o.this$0.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        o.this$0.isVerifyClick = false;
    }

    public ContactInfoNoInternetRunnable(ContactInfoFragment$3 owner, Throwable throwable) {
        super();
        this.owner = owner;
        this.throwable = throwable;
    }
}
