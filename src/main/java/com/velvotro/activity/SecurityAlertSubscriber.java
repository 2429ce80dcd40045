/*
 * Receives the server's list of flagged apps for the dashboard and, on the UI thread, matches it
 * against the installed apps before SecurityAlertRunnable handles the response. Completion and
 * errors are ignored.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.SecurityAlertAppResponse;

import rx.Subscriber;

/**
 * callSecurelyAppList's answer (the dashboard's security-alert subscriber, which
 * SecurityAlertRunnable takes).
 */
public final class SecurityAlertSubscriber extends Subscriber<SecurityAlertAppResponse> {
    public final DashBoardActivity activity;

    public SecurityAlertSubscriber(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(SecurityAlertAppResponse securityAlertAppResponse) {
        activity.runOnUiThread(() -> {
            activity.appLists = securityAlertAppResponse.getAppList();
            // For each installed app, every server entry whose package name is contained in the
            // installed one, ignoring case, replaces it in place; with several matches the last
            // wins, e.g. installed "com.x.y.pro" matches server "com.x.y".
            for (int i = 0; i < activity.installAppLists.size(); i++) {
                for (int j = 0; j < activity.appLists.size(); j++) {
                    if (activity.installAppLists.get(i).getPackageName().toLowerCase().contains(activity.appLists.get(j).getPackageName().toLowerCase())) {
                        activity.installAppLists.set(i, activity.appLists.get(j));
                    }
                }
            }
        });
        // Posted after the matching runnable, so the UI thread runs it with installAppLists
        // already updated.
        activity.runOnUiThread(new SecurityAlertRunnable(this, securityAlertAppResponse));
    }
}
