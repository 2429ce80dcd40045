package com.velvotro.serviceProvider;

import android.widget.Toast;

/**
 * error path of the list request: hides progress, list and call-back bar, shows the no-data panel
 * and reports any failure as a connection problem
 */
public final class _$$Lambda$ServiceProviderDetailActivity$8$3uZQ66a56eC9_ShK9Ylx3j1wO2U implements Runnable {
    public final ServiceProviderDetailActivity$8 f$0;

    public _$$Lambda$ServiceProviderDetailActivity$8$3uZQ66a56eC9_ShK9Ylx3j1wO2U(ServiceProviderDetailActivity$8 subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void run() {
        ServiceProviderDetailActivity$8 subscriber = this.f$0;
        subscriber.this$0.pullToRefresh.setRefreshing(false);
        subscriber.this$0.psBar.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(0);
        subscriber.this$0.relLayCallBack.setVisibility(8);
        subscriber.this$0.ServiceProviderDetailActivitytvNodataAvailable.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        Toast.makeText(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 0).show();
    }
}
