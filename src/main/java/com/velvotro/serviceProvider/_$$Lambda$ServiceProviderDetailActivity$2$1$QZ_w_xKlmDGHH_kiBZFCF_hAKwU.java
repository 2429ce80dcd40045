package com.velvotro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * pull-to-refresh reloads with default arguments, then hides the refresh spinner after a fixed
 * 2500 ms whether or not the load has finished
 */
public final class _$$Lambda$ServiceProviderDetailActivity$2$1$QZ_w_xKlmDGHH_kiBZFCF_hAKwU implements SwipeRefreshLayout.OnRefreshListener {
    public final ServiceProviderDetailActivity$2$1 f$0;

    public _$$Lambda$ServiceProviderDetailActivity$2$1$QZ_w_xKlmDGHH_kiBZFCF_hAKwU(ServiceProviderDetailActivity$2$1 listener) {
        this.f$0 = listener;
    }

    @Override
    public final void onRefresh() {
        ServiceProviderDetailActivity$2$1 listener = this.f$0;
        listener.this$1.this$0.initCode("0", "0", "", "");
        new Handler().postDelayed(new _$$Lambda$ServiceProviderDetailActivity$2$1$Z4jksrjWs_SF8xR84FrzMgOf6XI(listener), 2500);
    }
}
