package com.velvotro.poll;

import com.velvotro.utils.Tools;

/**
 * Reports a failed request from the PollingDetails$2 callback with a connectivity toast and a
 * logged message. No view state is changed.
 */
public final class PollingDetails2ErrorRunnable implements Runnable  {
    public final PollingDetails$2 outer;

    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public PollingDetails2ErrorRunnable(PollingDetails$2 outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }
    public void onError(PollingDetails$2 observer, Throwable e) {
        Tools.toast(observer.owner.getActivity(),""+observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall","onError: "+e.getMessage());

    }
}
