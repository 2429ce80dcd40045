package com.velvotro.serviceProvider;

/**
 * clears the refresh indicator; it runs 2500 ms after a pull-to-refresh starts
 */
public final class _$$Lambda$ServiceProviderDetailActivity$2$1$Z4jksrjWs_SF8xR84FrzMgOf6XI implements Runnable {
    public final ServiceProviderDetailActivity$2$1 f$0;

    public _$$Lambda$ServiceProviderDetailActivity$2$1$Z4jksrjWs_SF8xR84FrzMgOf6XI(ServiceProviderDetailActivity$2$1 listener) {
        this.f$0 = listener;
    }

    @Override
    public final void run() {
        this.f$0.this$1.this$0.pullToRefresh.setRefreshing(false);
    }
}
