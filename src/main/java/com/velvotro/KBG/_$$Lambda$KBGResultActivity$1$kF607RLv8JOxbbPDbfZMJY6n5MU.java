package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * Runs on the UI after the result history request fails. It logs the error, shows the
 * no-connection text, and leaves only the no-data layout visible.
 */
public final class _$$Lambda$KBGResultActivity$1$kF607RLv8JOxbbPDbfZMJY6n5MU implements Runnable {
    public final KBGResultActivity$1 f$0;
    public final Throwable f$1;

    public _$$Lambda$KBGResultActivity$1$kF607RLv8JOxbbPDbfZMJY6n5MU(KBGResultActivity$1 callback, Throwable throwable) {
        this.f$0 = callback;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        KBGResultActivity$1 callback = this.f$0;
        Throwable throwable = this.f$1;
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        Tools.toast(callback.this$0, "" + callback.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        callback.this$0.progressResultList.setVisibility(8);
        callback.this$0.rvGameResultList.setVisibility(8);
        callback.this$0.linLayNoData.setVisibility(0);
    }
}
