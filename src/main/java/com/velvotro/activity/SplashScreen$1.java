package com.velvotro.activity;

import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.utils.Tools;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * The version check's subscriber, moved out of SplashScreen under the name its split-out
 * SplashScreen1ErrorRunnable uses; its own code runs: a timeout shows the no-internet sheet again.
 */
public class SplashScreen$1 extends Subscriber {
    public final SplashScreen this$0;

    public SplashScreen$1(SplashScreen activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            // A timeout brings back the no-internet sheet. Other
            // errors show their message as a toast.
            if (e instanceof SocketTimeoutException) {
                this$0.dialog.show();
            } else {
                Tools.vectorToast(this$0, e.getMessage(), false);
            }
        });

    }

    @Override
    public void onNext(Object o) {
        VersionResponse versionResponse = (VersionResponse) o;
        this$0.runOnUiThread(() -> {
            // Only a response whose version equals "1", in any case,
            // is acted on. Any other response is ignored.
            if (versionResponse.getVersion().equalsIgnoreCase("1")) {
                // getRoolID must hold an integer string for parseInt.
                if (this$0.versionCode < Integer.parseInt(versionResponse.getRoolID())) {
                    this$0.showForceUpdateDialog(versionResponse.getNextversion());
                } else {
                    Tools.gotoLogin(this$0, false);
                }
            }
        });
    }
}
