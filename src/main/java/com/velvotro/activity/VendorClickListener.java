package com.velvotro.activity;

import com.velvotro.R;
import com.velvotro.adapter.VendorHomeAdapter;
import com.velvotro.askPermission.Permissions;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

/**
 * On a vendor tap, fine and coarse location are requested first. The DashBoardActivity$18 handler
 * receives the tapped provider.
 */
public final class VendorClickListener implements VendorHomeAdapter.VendorInterFace {
    public final DashBoardActivity activity;

    @Override
    public final void click(final ServiceProviderDetailsResponse.LocalServiceProvider localServiceProviderMainList) {
        final DashBoardActivity activity = this.activity;

        Permissions.check(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
        , activity.getString(R.string.location_per), null, new DashBoardActivity$18(activity, localServiceProviderMainList));
    }

    public VendorClickListener(DashBoardActivity activity) {
        this.activity = activity;
    }
}
