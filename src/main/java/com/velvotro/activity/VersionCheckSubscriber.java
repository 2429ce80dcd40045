/*
 * Handles the splash screen's version check on the UI thread. A timeout shows the activity's
 * dialog again, any other error toasts its message, and a response flagged "1" either forces an
 * update or goes on to login.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.utils.Tools;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * The version check's subscriber, moved out of SplashScreen, which
 * VersionCheckErrorRunnable takes; its own code runs: a timeout shows the no-internet sheet again.
 */
public class VersionCheckSubscriber extends Subscriber {
    public final SplashScreen activity;

    public VersionCheckSubscriber(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            if (e instanceof SocketTimeoutException) {
                activity.dialog.show();
            } else {
                Tools.vectorToast(activity, e.getMessage(), false);
            }
        });

    }

    @Override
    public void onNext(Object o) {
        VersionResponse versionResponse = (VersionResponse) o;
        activity.runOnUiThread(() -> {
            // Only a version flag of "1" (any case) leads anywhere; any other value leaves the
            // splash screen as it is.
            if (versionResponse.getVersion().equalsIgnoreCase("1")) {
                // RoolID is parsed as a version code and compared with the installed one, e.g.
                // versionCode 5 against "7" opens the force-update dialog with the next version,
                // against "5" goes to login.
                if (activity.versionCode < Integer.parseInt(versionResponse.getRoolID())) {
                    activity.showForceUpdateDialog(versionResponse.getNextversion());
                } else {
                    Tools.gotoLogin(activity, false);
                }
            }
        });
    }
}
