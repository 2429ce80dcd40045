package com.velvotro.poll;

import com.velvotro.utils.Tools;

/**
 * Reports a failed election-result request with a connectivity toast and a logged message. The
 * loading and result views keep their state.
 */
public final class PollingDetails3ErrorRunnable implements Runnable {
    public final PollingDetails$3 outer;
    public final Throwable throwable;

    @Override
    public final void run() {
        onError(outer, throwable);
    }

    public PollingDetails3ErrorRunnable(PollingDetails$3 outer, Throwable throwable) {
        super();
        this.outer = outer;
        this.throwable = throwable;
    }

    public void onError(PollingDetails$3 observer, Throwable e) {
        Tools.toast(observer.owner.getActivity(), "" + observer.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
        Tools.log("retrofitCall", "onError: " + e.getMessage());

    }
}
