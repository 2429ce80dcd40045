/*
 * Handles a failed registration request. It stops the loading indicator, shows the localized
 * no-connection toast with VariableBag.ERROR passed to Tools.toast, and hands the throwable with
 * an "onError: " prefix and the "retrofitCall" tag to the logging helper.
 */
package com.velvotro.registration;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class PrimaryUserRegisterErrorRunnable implements Runnable {
    public final RegistrationSubscriber owner;
    public final Throwable failure;

    public PrimaryUserRegisterErrorRunnable(RegistrationSubscriber owner, Throwable failure) {
        this.owner = owner;
        this.failure = failure;
    }

    @Override
    public final void run() {
        RegistrationSubscriber subscriber = this.owner;
        Throwable t = this.failure;
        subscriber.owner.tools.stopLoading();
        Tools.toast(subscriber.owner, subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        // Unlike the floor error path, the activity is not finished here, so the entered form data
        // stays on screen.
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(t, new StringBuilder().append("onError: "), "retrofitCall");
    }
}
