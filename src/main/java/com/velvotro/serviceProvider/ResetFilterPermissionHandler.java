/*
 * Called when location permission is answered after the back arrow: it resumes location updates if
 * they exist, reloads the list with default arguments, and installs a refresh listener that
 * repeats that same reload.
 */
package com.velvotro.serviceProvider;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The back arrow's permission answer: the unfiltered list again, with its pull-to-refresh.
 */
public final class ResetFilterPermissionHandler extends PermissionHandler {
    public final BackArrowClickListener listener;

    public ResetFilterPermissionHandler(BackArrowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // The location helper may be null here, so updates are resumed only when it exists.
        if (listener.activity.location != null) {
            listener.activity.location.beginUpdates();
        }
        listener.activity.initCode("0", "0", "", "");
        listener.activity.pullToRefresh.setOnRefreshListener(new ResetFilterRefreshListener(this));
        // The flag is cleared after the reload is started, so it reads false once this handler
        // returns.
        listener.activity.isAppliedFilter = false;
    }
}
