/*
 * On a failed voting-options request, run passes the throwable to onError. onError toasts the
 * no-connection text and logs the message. Unlike the add-vote error handler, it leaves the
 * loading views untouched.
 */
package com.velvotro.poll;

import com.velvotro.utils.Tools;

public final class VotingOptionsErrorRunnable implements Runnable  {
    public final VotingOptionsSubscriber outer;

    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public VotingOptionsErrorRunnable(VotingOptionsSubscriber outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }

    public void onError(VotingOptionsSubscriber observer, Throwable e) {
        Tools.toast(observer.owner.getActivity(),""+observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall","onError: "+e.getMessage());
    }
}
