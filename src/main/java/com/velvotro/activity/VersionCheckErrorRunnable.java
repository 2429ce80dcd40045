/*
 * Fallback for a failed version check on the splash screen. A logged-in user with a valid stored
 * base URL still moves on: to DashBoardActivity if the profile is complete, otherwise to
 * ProfileSetupScreenActivity, and the splash screen finishes. In every other case the user stays
 * on the splash screen and sees a long no-internet toast.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.util.Log;

import com.velvotro.R;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

public final class VersionCheckErrorRunnable implements Runnable {
    public final VersionCheckSubscriber subscriber;
    public final Throwable error;

    public VersionCheckErrorRunnable(VersionCheckSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append("onError: ");
        sb.append(error.getMessage());
        Log.i("retrofitCall", sb.toString());
        if (subscriber.activity.preferenceManager.getLoginSession()) {
            // Clear cached data after an app update
            if (subscriber.activity.preferenceManager.getVersionCode() != subscriber.activity.versionCode) {
                // Paper.book().destroy() wipes the default Paper book, so the next screens start
                // without cached entries.
                Paper.book().destroy();
            }
            // The null check runs first, so isValidUrl only receives a non-null URL.
            if (subscriber.activity.preferenceManager.getBaseUrl() != null && Tools.isValidUrl(subscriber.activity.preferenceManager.getBaseUrl())) {
                subscriber.activity.preferenceManager.setFirstSession(false);
                if (subscriber.activity.preferenceManager.getCompleteProfile()) {
                    SplashScreen splashScreen = subscriber.activity;
                    splashScreen.startActivity(new Intent(splashScreen, DashBoardActivity.class));
                } else {
                    SplashScreen splashScreen2 = subscriber.activity;
                    splashScreen2.startActivity(new Intent(splashScreen2, ProfileSetupScreenActivity.class));
                }
                subscriber.activity.finish();
                // Returning here skips the toast, which is reached only when no navigation
                // happened.
                return;
            }
        }
        Tools.toast(subscriber.activity, "" + subscriber.activity.getString(R.string.no_internet_connection), 1);
    }
}
