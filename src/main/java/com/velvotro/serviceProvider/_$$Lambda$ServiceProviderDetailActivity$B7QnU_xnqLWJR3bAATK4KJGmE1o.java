package com.velvotro.serviceProvider;

import android.content.Intent;

/**
 * opens NearByServiceProviderActivity with page 1 and the current ids; it runs one second after
 * the location settings check passes
 */
public final class _$$Lambda$ServiceProviderDetailActivity$B7QnU_xnqLWJR3bAATK4KJGmE1o implements Runnable {
    public final ServiceProviderDetailActivity f$0;

    public _$$Lambda$ServiceProviderDetailActivity$B7QnU_xnqLWJR3bAATK4KJGmE1o(ServiceProviderDetailActivity serviceProviderDetailActivity) {
        this.f$0 = serviceProviderDetailActivity;
    }

    @Override
    public final void run() {
        ServiceProviderDetailActivity serviceProviderDetailActivity = this.f$0;
        serviceProviderDetailActivity.tools.stopLoading();
        Intent intent = new Intent(serviceProviderDetailActivity, NearByServiceProviderActivity.class);
        intent.putExtra("page", 1);
        intent.putExtra("id", serviceProviderDetailActivity.serProID);
        // subId is always sent as a String; a null field becomes "null"
        intent.putExtra("subId", "" + serviceProviderDetailActivity.serProSubID);
        serviceProviderDetailActivity.startActivity(intent);
    }
}
