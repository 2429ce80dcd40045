package com.velvotro.serviceProvider;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.adapter.ServiceProviderDetailAdapter;

/**
 * success path of the list request; the String value is the radius passed to
 * getFilteredDataWithRadius and is ignored when null or blank
 */
public final class _$$Lambda$ServiceProviderDetailActivity$8$B961C66hQTp4K9RMRHx9my4cxEk implements Runnable {
    public final ServiceProviderDetailActivity$8 f$0;
    public final ServiceProviderDetailsResponse f$1;
    public final String f$2;

    public _$$Lambda$ServiceProviderDetailActivity$8$B961C66hQTp4K9RMRHx9my4cxEk(ServiceProviderDetailActivity$8 subscriber, ServiceProviderDetailsResponse serviceProviderDetailsResponse, String str) {
        this.f$0 = subscriber;
        this.f$1 = serviceProviderDetailsResponse;
        this.f$2 = str;
    }

    @Override
    public final void run() {
        ServiceProviderDetailActivity$8 subscriber = this.f$0;
        ServiceProviderDetailsResponse body = this.f$1;
        String str = this.f$2;
        new Gson().toJson(body);
        // the refresh indicator is cleared on every outcome, before the status is checked
        subscriber.this$0.pullToRefresh.setRefreshing(false);
        if (body.getStatus().equalsIgnoreCase("200")) {
            subscriber.this$0.recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(subscriber.this$0));
            // visibility 8 is View.GONE and 0 is View.VISIBLE
            subscriber.this$0.psBar.setVisibility(8);
            subscriber.this$0.relLayCallBack.setVisibility(8);
            subscriber.this$0.recyclerServiceProvider.setVisibility(0);
            subscriber.this$0.linLayNoData.setVisibility(8);
            // the unfiltered list is stored first; a non-blank str replaces it with the filtered
            // list, which is written back into body so the adapter gets that same list
            subscriber.this$0.localServiceProviders = body.getLocalServiceProvider();
            if (str != null && str.trim().length() > 0) {
                ServiceProviderDetailActivity serviceProviderDetailActivity = subscriber.this$0;
                serviceProviderDetailActivity.localServiceProviders = serviceProviderDetailActivity.getFilteredDataWithRadius(serviceProviderDetailActivity.localServiceProviders, str);
                body.setLocalServiceProvider(subscriber.this$0.localServiceProviders);
            }
            // the adapter is created once and then reused; later responses go through UpdateData
            if (subscriber.this$0.serviceProviderDetailAdapter != null) {
                subscriber.this$0.serviceProviderDetailAdapter.UpdateData(body);
            } else {
                subscriber.this$0.serviceProviderDetailAdapter = new ServiceProviderDetailAdapter(subscriber.this$0, body);
                subscriber.this$0.recyclerServiceProvider.setAdapter(subscriber.this$0.serviceProviderDetailAdapter);
            }
            // an empty list, including one emptied by the radius filter, swaps the list for the
            // no-data panel, but the panel text is only set on the non-"200" path
            if (subscriber.this$0.localServiceProviders.size() > 0) {
                subscriber.this$0.psBar.setVisibility(8);
                subscriber.this$0.relLayCallBack.setVisibility(8);
                subscriber.this$0.recyclerServiceProvider.setVisibility(0);
                subscriber.this$0.linLayNoData.setVisibility(8);
            } else {
                subscriber.this$0.psBar.setVisibility(8);
                subscriber.this$0.relLayCallBack.setVisibility(8);
                subscriber.this$0.recyclerServiceProvider.setVisibility(8);
                subscriber.this$0.linLayNoData.setVisibility(0);
            }
            // the listener is attached again on every success, also when the adapter is reused
            subscriber.this$0.serviceProviderDetailAdapter.setUpListner(new ServiceProviderDetailActivity$8$1(subscriber));
            return;
        }
        // a non-"200" status shows the no-data panel with the localized "no_data" text
        subscriber.this$0.relLayCallBack.setVisibility(8);
        subscriber.this$0.psBar.setVisibility(8);
        subscriber.this$0.recyclerServiceProvider.setVisibility(8);
        subscriber.this$0.linLayNoData.setVisibility(0);
        subscriber.this$0.ServiceProviderDetailActivitytvNodataAvailable.setText(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
