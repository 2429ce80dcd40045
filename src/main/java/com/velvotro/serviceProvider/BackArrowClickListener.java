/*
 * Handles the back arrow of the service provider detail screen. With no filter applied it closes
 * the activity. With a filter applied it first requests both location permissions and leaves the
 * next step to ResetFilterPermissionHandler.
 */
package com.velvotro.serviceProvider;

import android.Manifest;
import android.view.View;

import com.velvotro.askPermission.Permissions;

/**
 * The back arrow.
 */
public final class BackArrowClickListener implements View.OnClickListener {
    public final ServiceProviderDetailActivity activity;

    public BackArrowClickListener(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAppliedFilter) {
            Permissions.check(activity/*context*/,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    null, null, new ResetFilterPermissionHandler(this));
        } else {
            activity.finish();
        }
    }
}
