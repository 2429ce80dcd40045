/*
 * Handles taps on provider list rows: a row tap opens the provider's detail screen once fine
 * location permission is granted, and a select tap toggles the row's selection on the activity.
 */
package com.velvotro.serviceProvider;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.adapter.ServiceProviderDetailAdapter;

/**
 * The list's row listener, set on the adapter after each load.
 */
public final class ProviderRowClickListener implements ServiceProviderDetailAdapter.SelectStaffClickInterFace {
    public final ProviderListSubscriber subscriber;

    public ProviderRowClickListener(ProviderListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClickService(final int positon, final ServiceProviderDetailsResponse.LocalServiceProvider localS) {
        // Only onGranted is overridden, so if permission is refused this handler opens nothing;
        // the null argument passes no rationale text.
        Permissions.check(subscriber.activity/*context*/, Manifest.permission.ACCESS_FINE_LOCATION, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(subscriber.activity,
                        ServiceProviderMoreDetailActivity.class);
                Bundle bundle = new Bundle();
                // The provider travels as a Serializable under the key "serviceProviderDetails",
                // which the detail screen must read with that same key.
                bundle.putSerializable("serviceProviderDetails", localS);
                intent.putExtras(bundle);
                subscriber.activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onSelect(final int position, final ServiceProviderDetailAdapter.selectStaffViewHolder holder) {
        // Selection state lives on the activity, so the call-back flow can later read the chosen
        // positions.
        subscriber.activity.toggleSelection(holder, position);
    }
}
