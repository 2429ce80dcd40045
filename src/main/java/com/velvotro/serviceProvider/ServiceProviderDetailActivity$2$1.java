package com.velvotro.serviceProvider;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The back arrow's permission answer: the unfiltered list again, with its pull-to-refresh.
 */
public final class ServiceProviderDetailActivity$2$1 extends PermissionHandler {
    public final ServiceProviderDetailActivity$2 this$1;

    public ServiceProviderDetailActivity$2$1(ServiceProviderDetailActivity$2 listener) {
        this$1 = listener;
    }

    @Override
    public void onGranted() {
        if (this$1.this$0.location != null) {
            this$1.this$0.location.beginUpdates();
        }
        // "0", "0", "" and "" mean no category, no subcategory, no
        // company name and no radius. This is the same request
        // onCreate makes.
        this$1.this$0.initCode("0", "0", "", "");
        this$1.this$0.pullToRefresh.setOnRefreshListener(new _$$Lambda$ServiceProviderDetailActivity$2$1$QZ_w_xKlmDGHH_kiBZFCF_hAKwU(this));
        this$1.this$0.isAppliedFilter = false;
    }
}
