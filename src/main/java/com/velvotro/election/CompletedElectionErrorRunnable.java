/*
 * Handles a failed completed-elections list request: run() logs the error message under "##" and
 * again under "error", toasts the localized no-connection text, and puts the localized no-data
 * text on the owner's label.
 */
package com.velvotro.election;

import com.velvotro.utils.Tools;

import java.util.Objects;

public final class CompletedElectionErrorRunnable implements Runnable {
    public final CompletedElectionListSubscriber callback;
    public final Throwable th;

    @Override
    public final void run() {
        CompletedElectionListSubscriber listener = callback;
        Throwable error = th;
        Objects.requireNonNull(listener);
        Tools.log("##", error.getMessage());
        Tools.toast(listener.owner.getActivity(), "" + listener.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        // A throwable with no message is logged as "onError: null" through string concatenation.
        Tools.log("error", "onError: " + error.getMessage());
        // Only the label text is set; the visibility of the no-data layout and the list, the load
        // indicator and the refresh spinner are all left as they were.
        listener.owner.Nodata.setText(listener.owner.preferenceManager.getJSONKeyStringObject("no_data"));
    }

    public CompletedElectionErrorRunnable(CompletedElectionListSubscriber callback, Throwable th) {
        this.callback = callback;
        this.th = th;
    }
}
