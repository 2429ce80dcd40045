package com.velvotro.poll;

import com.velvotro.utils.Tools;

/**
 * Reports a failed request from the AddVoteSubscriber callback: stops the loading, shows a
 * connectivity toast and logs the message.
 */
public final class AddVoteErrorRunnable implements Runnable  {
    public final AddVoteSubscriber outer;

    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public AddVoteErrorRunnable(AddVoteSubscriber outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }
    public void onError(AddVoteSubscriber observer, Throwable e) {
        observer.owner.tools.stopLoading();
        Tools.toast(observer.owner.getActivity(),""+observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall","onError: "+e.getMessage());

    }
}
