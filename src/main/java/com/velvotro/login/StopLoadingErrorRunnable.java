/*
 * Handles a failed login request. When run, it stops loading, shows the no-internet text as a
 * toast and logs the throwable's message. It then clears the verify flags and re-enables the
 * pay-bill dialog's done button so the user can try again.
 */
package com.velvotro.login;

import com.velvotro.utils.Tools;

import java.util.Objects;

final class StopLoadingErrorRunnable implements Runnable {

    private final LoginActivity.LoginResponseSubscriber subscriber;
    private final Throwable t;

    StopLoadingErrorRunnable(LoginActivity.LoginResponseSubscriber subscriber, Throwable t) {
        this.subscriber = subscriber;
        this.t = t;
    }

    @Override
    public final void run() {
        LoginActivity.LoginResponseSubscriber subscriber = this.subscriber;
        Throwable t = this.t;

        subscriber.activity.tools.stopLoading();
        // The toast text is looked up from preferences by key rather than written as a literal, so
        // it follows whatever text is stored there.
        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        String message = Objects.toString(t.getMessage(), "");
        // A throwable without a message is logged as an empty string, so the verify flags and
        // the button below are always reset.
        Objects.requireNonNull(message);
        Tools.log("##", message);
        subscriber.activity.payBillDialogFragment.isVerifyClick = false;
        subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
        subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        subscriber.activity.isVerifyClick = false;
    }
}
