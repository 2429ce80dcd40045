package com.velvotro.serviceProvider;

import android.Manifest;
import android.view.View;

import com.velvotro.askPermission.Permissions;

/**
 * The back arrow, under the name its split-out handlers use.
 */
public final class ServiceProviderDetailActivity$2 implements View.OnClickListener {
    public final ServiceProviderDetailActivity this$0;

    public ServiceProviderDetailActivity$2(ServiceProviderDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // With a filter applied, back resets to the unfiltered list instead of closing the
        // screen. The refresh listener is registered again, and a second back press then
        // finishes.
        if (this$0.isAppliedFilter) {
            Permissions.check(this$0/*context*/,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    null, null, new ServiceProviderDetailActivity$2$1(this));
        } else {
            this$0.finish();
        }
    }
}
