package com.velvotro.KBG;

import android.util.Log;

import com.velvotro.utils.Tools;

/**
 * A failed question fetch shows the no-connection text and closes the game screen, since there is
 * nothing to play.
 */
public final class _$$Lambda$KBGNewActivity$20$LuRgVVSdOlQRKInLu4o1G0mNXkM implements Runnable {
    public final KBGNewActivity$20 f$0;
    public final Throwable f$1;

    public _$$Lambda$KBGNewActivity$20$LuRgVVSdOlQRKInLu4o1G0mNXkM(KBGNewActivity$20 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        KBGNewActivity$20 subscriber = this.f$0;
        Throwable throwable = this.f$1;
        Log.e("retrofitCall", "onError: " + throwable.getMessage());
        Tools.toast(subscriber.this$0, "" + subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        subscriber.this$0.finish();
    }
}
