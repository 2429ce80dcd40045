package com.velvotro.activity;

import com.velvotro.networkResponce.SecurityAlertAppResponse;

import rx.Subscriber;

/**
 * callSecurelyAppList's answer (javac's name for the dashboard's security-alert subscriber, which
 * SecurityAlertRunnable takes).
 */
public final class DashBoardActivity$40 extends Subscriber<SecurityAlertAppResponse> {
    public final DashBoardActivity this$0;

    public DashBoardActivity$40(DashBoardActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(SecurityAlertAppResponse securityAlertAppResponse) {
        // The subscriber observes on a new background thread, so the fields the
        // dialog reads are only changed here on the main thread.
        this$0.runOnUiThread(() -> {
            // appLists is replaced by the server list, not merged with it.
            this$0.appLists = securityAlertAppResponse.getAppList();
            for (int i = 0; i < this$0.installAppLists.size(); i++) {
                for (int j = 0; j < this$0.appLists.size(); j++) {
                    // The match is a case-insensitive substring test, so an
                    // installed package such as "org.sample.tool.lite" takes the
                    // server entry "org.sample.tool". get(i) is read again for
                    // every j, so once an entry is replaced, later server names
                    // are tested against the replacement's package name. With
                    // installed "a.b.c.d" and server entries ["a.b.c", "a.b"], the
                    // result is "a.b". With server entries ["a.b", "a.b.c"], the
                    // result stays "a.b".
                    if (this$0.installAppLists.get(i).getPackageName().toLowerCase().contains(this$0.appLists.get(j).getPackageName().toLowerCase())) {
                        // The entry is replaced in place, so installAppLists keeps
                        // its size and order. Installed apps with no matching
                        // server entry keep their own data, and an empty server
                        // list leaves installAppLists unchanged.
                        this$0.installAppLists.set(i, this$0.appLists.get(j));
                    }
                }
            }
        });
        this$0.runOnUiThread(new SecurityAlertRunnable(this, securityAlertAppResponse));
    }
}
