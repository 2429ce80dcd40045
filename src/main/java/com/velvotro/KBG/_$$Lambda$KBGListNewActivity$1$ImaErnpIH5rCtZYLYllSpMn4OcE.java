package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * Runs on the UI after the game list request fails. It logs the error, shows the no-connection
 * text, and leaves only the no-data layout visible.
 */
public final class _$$Lambda$KBGListNewActivity$1$ImaErnpIH5rCtZYLYllSpMn4OcE implements Runnable {
    public final KBGListNewActivity$1 f$0;
    public final Throwable f$1;

    public _$$Lambda$KBGListNewActivity$1$ImaErnpIH5rCtZYLYllSpMn4OcE(KBGListNewActivity$1 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        KBGListNewActivity$1 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        Tools.toast(subscriber.this$0, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.this$0.progressGameList.setVisibility(8);
        subscriber.this$0.wingPicker.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(0);
    }
}
