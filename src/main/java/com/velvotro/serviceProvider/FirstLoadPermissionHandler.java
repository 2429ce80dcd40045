/*
 * Once location permission is granted, it starts location updates if a location helper exists,
 * performs the first load through initCode, and installs a pull-to-refresh listener that repeats
 * that load.
 */
package com.velvotro.serviceProvider;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The first load's permission answer.
 */
public final class FirstLoadPermissionHandler extends PermissionHandler {
    public final ServiceProviderDetailActivity activity;

    public FirstLoadPermissionHandler(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (activity.location != null) {
            activity.location.beginUpdates();
        }
        activity.initCode("0", "0", "", "");
        activity.pullToRefresh.setOnRefreshListener(new FirstLoadRefreshListener(this));
    }
}
