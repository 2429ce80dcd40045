package com.velvotro.registration;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Failure path of the registration request. It clears the loader and shows the no-connection
 * message. The screen and the entered form stay as they are.
 */
public final class PrimaryUserRegisterErrorRunnable implements Runnable {
    public final PrimaryUserRegistrationActivity$5 owner;
    public final Throwable failure;

    public PrimaryUserRegisterErrorRunnable(PrimaryUserRegistrationActivity$5 owner, Throwable failure) {
        this.owner = owner;
        this.failure = failure;
    }

    @Override
    public final void run() {
        PrimaryUserRegistrationActivity$5 subscriber = this.owner;
        Throwable t = this.failure;
        subscriber.this$0.tools.stopLoading();
        Tools.toast(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        GeneratedOutlineSupport.outline121(t, new StringBuilder().append("onError: "), "retrofitCall");
    }
}
