package com.velvotro.serviceProvider;

/**
 * clears the refresh indicator; it runs 2500 ms after a pull-to-refresh starts
 */
public final class _$$Lambda$ServiceProviderDetailActivity$4$GRdZm_1rY4uLRsu_KOzTEu6RckU implements Runnable {
    public final ServiceProviderDetailActivity$4 f$0;

    public _$$Lambda$ServiceProviderDetailActivity$4$GRdZm_1rY4uLRsu_KOzTEu6RckU(ServiceProviderDetailActivity$4 listener) {
        this.f$0 = listener;
    }

    @Override
    public final void run() {
        this.f$0.this$0.pullToRefresh.setRefreshing(false);
    }
}
