package com.velvotro.registration;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

/**
 * Failure path of the floor list request. It shows the localized no-connection message, clears the
 * loader and closes the registration screen, so no floor is ever left selected.
 */
public final class PrimaryUserFloorsErrorRunnable implements Runnable {
    public final PrimaryUserRegistrationActivity$2 owner;
    public final Throwable failure;

    public PrimaryUserFloorsErrorRunnable(PrimaryUserRegistrationActivity$2 owner, Throwable failure) {
        this.owner = owner;
        this.failure = failure;
    }

    @Override
    public final void run() {
        PrimaryUserRegistrationActivity$2 subscriber = this.owner;
        Throwable throwable = this.failure;
        Tools.toast(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        GeneratedOutlineSupport.outline121(throwable, new StringBuilder().append("onError: "), "retrofitCall");
        subscriber.this$0.tools.stopLoading();
        subscriber.this$0.finish();
    }
}
