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
public final class ServiceProviderDetailActivity$8$1 implements ServiceProviderDetailAdapter.SelectStaffClickInterFace {
    public final ServiceProviderDetailActivity$8 this$1;

    public ServiceProviderDetailActivity$8$1(ServiceProviderDetailActivity$8 subscriber) {
        this$1 = subscriber;
    }

    @Override
    public void onClickService(final int positon, final ServiceProviderDetailsResponse.LocalServiceProvider localS) {
        // Opening a provider's details needs fine location
        // permission. The tapped provider is passed as a
        // Serializable under "serviceProviderDetails".
        Permissions.check(this$1.this$0/*context*/, Manifest.permission.ACCESS_FINE_LOCATION, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(this$1.this$0,
                        ServiceProviderMoreDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serviceProviderDetails", localS);
                intent.putExtras(bundle);
                this$1.this$0.startActivity(intent);
            }
        });
    }

    @Override
    public void onSelect(final int position, final ServiceProviderDetailAdapter.selectStaffViewHolder holder) {
        this$1.this$0.toggleSelection(holder, position);
    }
}
