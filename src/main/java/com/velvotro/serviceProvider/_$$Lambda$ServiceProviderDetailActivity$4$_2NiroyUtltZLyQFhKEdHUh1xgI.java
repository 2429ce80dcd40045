package com.velvotro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * pull-to-refresh reloads with default arguments; the spinner is hidden after a fixed 2500 ms, not
 * when the data arrives
 */
public final class _$$Lambda$ServiceProviderDetailActivity$4$_2NiroyUtltZLyQFhKEdHUh1xgI implements SwipeRefreshLayout.OnRefreshListener {
    public final ServiceProviderDetailActivity$4 f$0;

    public _$$Lambda$ServiceProviderDetailActivity$4$_2NiroyUtltZLyQFhKEdHUh1xgI(ServiceProviderDetailActivity$4 listener) {
        this.f$0 = listener;
    }

    @Override
    public final void onRefresh() {
        ServiceProviderDetailActivity$4 listener = this.f$0;
        listener.this$0.initCode("0", "0", "", "");
        new Handler().postDelayed(new _$$Lambda$ServiceProviderDetailActivity$4$GRdZm_1rY4uLRsu_KOzTEu6RckU(listener), 2500);
    }
}
