/*
 * Connects a vendor tap on the dashboard to a location-permission check, then opens that
 * provider's detail screen, passing the provider's user id as "sp_id".
 */
package com.velvotro.activity;

import android.content.Intent;

import com.velvotro.R;
import com.velvotro.adapter.VendorHomeAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.ServiceProviderMoreDetailActivity;

/**
 * On a vendor tap, fine and coarse location are requested first; then the provider's details open.
 */
public final class VendorClickListener implements VendorHomeAdapter.VendorInterFace {
    /**
     * The dashboard is both the context for the permission check and the activity that starts the
     * detail screen.
     */
    public final DashBoardActivity activity;

    @Override
    public final void click(final ServiceProviderDetailsResponse.LocalServiceProvider localServiceProviderMainList) {
        // A final local copy lets the anonymous handler below refer to the dashboard.
        final DashBoardActivity activity = this.activity;

        Permissions.check(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
        , activity.getString(R.string.location_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The detail screen is started only from onGranted, with the provider's user id
                // under "sp_id".
                activity.startActivity(new Intent(activity, ServiceProviderMoreDetailActivity.class).putExtra("sp_id", localServiceProviderMainList.getServiceProviderUserId()));
            }
        });
    }

    public VendorClickListener(DashBoardActivity activity) {
        this.activity = activity;
    }
}
