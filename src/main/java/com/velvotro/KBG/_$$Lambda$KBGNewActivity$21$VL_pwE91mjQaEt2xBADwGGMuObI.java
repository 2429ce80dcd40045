package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * A failed result submission locks the answers, shows the no-connection text and closes the game
 * screen.
 */
public final class _$$Lambda$KBGNewActivity$21$VL_pwE91mjQaEt2xBADwGGMuObI implements Runnable {
    public final KBGNewActivity$21 f$0;
    public final Throwable f$1;

    public _$$Lambda$KBGNewActivity$21$VL_pwE91mjQaEt2xBADwGGMuObI(KBGNewActivity$21 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        KBGNewActivity$21 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        subscriber.this$0.disableAns();
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        Tools.toast(subscriber.this$0, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.this$0.finish();
    }
}
