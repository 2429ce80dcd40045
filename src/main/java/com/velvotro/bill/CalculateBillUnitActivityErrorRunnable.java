/*
 * Handles a failed bill-unit calculation request. A toast shows the text stored under
 * "no_internet_connection" whatever the throwable was, with 1 as the kind argument. The error then
 * goes to the helper with an "onError: " prefix under the "retrofitCall" tag, and the activity's
 * loading indicator is stopped last.
 */
package com.velvotro.bill;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;

public final class CalculateBillUnitActivityErrorRunnable implements Runnable {
    public final CalculateBillSubscriber subscriber;
    public final Throwable error;

    public CalculateBillUnitActivityErrorRunnable(CalculateBillSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public final void run() {
        Tools.toast(this.subscriber.activity,
                GeneratedOutlineSupport.newBuilder("")
                        .append(((BaseActivityClass) this.subscriber.activity).preferenceManager
                                .getJSONKeyStringObject("no_internet_connection")).toString(), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(this.error, new StringBuilder().append("onError: "), "retrofitCall");
        this.subscriber.activity.tools.stopLoading();
    }
}
