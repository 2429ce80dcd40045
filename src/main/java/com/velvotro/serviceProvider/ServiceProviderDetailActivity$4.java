package com.velvotro.serviceProvider;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The first load's permission answer, under the name its split-out refresh handler uses.
 */
public final class ServiceProviderDetailActivity$4 extends PermissionHandler {
    public final ServiceProviderDetailActivity this$0;

    public ServiceProviderDetailActivity$4(ServiceProviderDetailActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onGranted() {
        if (this$0.location != null) {
            this$0.location.beginUpdates();
        }
        this$0.initCode("0", "0", "", "");
        this$0.pullToRefresh.setOnRefreshListener(new _$$Lambda$ServiceProviderDetailActivity$4$_2NiroyUtltZLyQFhKEdHUh1xgI(this));
    }
}
