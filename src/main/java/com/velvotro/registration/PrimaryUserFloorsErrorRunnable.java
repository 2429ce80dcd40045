/*
 * Handles a failed floor-list request on the owning activity. It shows the localized no-connection
 * toast, hands the throwable with an "onError: " prefix and the "retrofitCall" tag to the logging
 * helper, stops the loading indicator and closes the activity.
 */
package com.velvotro.registration;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

public final class PrimaryUserFloorsErrorRunnable implements Runnable {
    public final FloorListSubscriber owner;
    public final Throwable failure;

    public PrimaryUserFloorsErrorRunnable(FloorListSubscriber owner, Throwable failure) {
        this.owner = owner;
        this.failure = failure;
    }

    @Override
    public final void run() {
        FloorListSubscriber subscriber = this.owner;
        Throwable throwable = this.failure;
        Tools.toast(subscriber.owner, subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(throwable, new StringBuilder().append("onError: "), "retrofitCall");
        subscriber.owner.tools.stopLoading();
        // Finishing here leaves the screen entirely, unlike the registration error path, which
        // leaves the activity open.
        subscriber.owner.finish();
    }
}
