/*
 * Handles a failed floor and unit request for the fragment. It shows the localized no-connection
 * toast against the fragment's activity and hands the throwable to the logging helper under the
 * "retrofitCall" tag.
 */
package com.velvotro.registration;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

public final class RegistrationFilterFloorUnitsErrorRunnable implements Runnable {
    public final FloorUnitListSubscriber owner;
    public final Throwable failure;

    public RegistrationFilterFloorUnitsErrorRunnable(FloorUnitListSubscriber owner, Throwable failure) {
        this.owner = owner;
        this.failure = failure;
    }

    @Override
    public final void run() {
        FloorUnitListSubscriber subscriber = this.owner;
        Throwable t = this.failure;
        // Unlike the response handler, this path leaves the progress bar and content root as they
        // were.
        Tools.toast(subscriber.owner.getActivity(), subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(t, new StringBuilder().append("onError: "), "retrofitCall");
    }
}
