/*
 * On a failed voting-result request, run forwards the throwable to onError. onError toasts the
 * no-connection text and logs the message under "retrofitCall". It changes no visibility, so the
 * loading view stays as it was.
 */
package com.velvotro.poll;

import com.velvotro.utils.Tools;

public final class VotingResultErrorRunnable implements Runnable {
    public final VotingResultSubscriber outer;
    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public VotingResultErrorRunnable(VotingResultSubscriber outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }

    public void onError(VotingResultSubscriber observer, Throwable e) {
        Tools.toast(observer.owner.getActivity(), "" + observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall", "onError: " + e.getMessage());

    }
}
