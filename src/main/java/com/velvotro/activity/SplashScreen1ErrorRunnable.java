package com.velvotro.activity;

import android.content.Intent;
import android.util.Log;

import com.velvotro.R;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

/**
 * Failure of the splash request. A logged-in user with a valid base URL still moves on; everyone
 * else gets a toast and stays on the splash screen.
 */
public final class SplashScreen1ErrorRunnable implements Runnable {
    public final SplashScreen$1 subscriber;
    public final Throwable error;

    public SplashScreen1ErrorRunnable(SplashScreen$1 subscriber, Throwable th) {
        this.subscriber = subscriber;
        this.error = th;
    }

    @Override
    public void run() {
        SplashScreen$1 subscriber = this.subscriber;
        Throwable th = this.error;
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        sb.append(th.getMessage());
        Log.i("retrofitCall", sb.toString());
        if (subscriber.this$0.preferenceManager.getLoginSession()) {
            // Clear cached data after an app update
            if (subscriber.this$0.preferenceManager.getVersionCode() != subscriber.this$0.versionCode) {
                Paper.book().destroy();
            }
            // The null check must come before isValidUrl, which is given the same value.
            if (subscriber.this$0.preferenceManager.getBaseUrl() != null && Tools.isValidUrl(subscriber.this$0.preferenceManager.getBaseUrl())) {
                subscriber.this$0.preferenceManager.setFirstSession(false);
                if (subscriber.this$0.preferenceManager.getCompleteProfile()) {
                    SplashScreen splashScreen = subscriber.this$0;
                    splashScreen.startActivity(new Intent(splashScreen, DashBoardActivity.class));
                } else {
                    SplashScreen splashScreen2 = subscriber.this$0;
                    splashScreen2.startActivity(new Intent(splashScreen2, ProfileSetupScreenActivity.class));
                }
                // finish() after starting the next screen keeps the splash out of the back stack.
                // The return skips the toast.
                subscriber.this$0.finish();
                return;
            }
        }
        Tools.toast(subscriber.this$0, "" + subscriber.this$0.getString(R.string.no_internet_connection), 1);
    }
}
