package com.velvotro.poll;

import com.velvotro.utils.Tools;

/**
 * Reports a failed option request with a connectivity toast and logs the message. The loading and
 * option views keep their state.
 */
public final class PollingDetails1ErrorRunnable implements Runnable  {
    public final PollingDetails$1 outer;

    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public PollingDetails1ErrorRunnable(PollingDetails$1 outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }

    public void onError(PollingDetails$1 observer, Throwable e) {
        Tools.toast(observer.owner.getActivity(),""+observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall","onError: "+e.getMessage());
    }
}
