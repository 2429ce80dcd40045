/*
 * Reports a failed election-result request to the user: run() shows a toast with the localized
 * no-connection text from the owner's preference manager and logs the error message under the tag
 * "##".
 */
package com.velvotro.election;

import com.velvotro.utils.Tools;


public final class ApplyElectionErrorRunnable implements Runnable {
    public final ElectionResultSubscriber callback;
    public final Throwable th;

    @Override
    public final void run() {
        ElectionResultSubscriber listener = callback;
        Throwable error = th;
        Tools.toast(listener.owner.getActivity(), "" + listener.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Tools.log("##", error.getMessage());
    }

    public ApplyElectionErrorRunnable(ElectionResultSubscriber callback, Throwable th) {
        this.callback = callback;
        this.th = th;
    }
}
