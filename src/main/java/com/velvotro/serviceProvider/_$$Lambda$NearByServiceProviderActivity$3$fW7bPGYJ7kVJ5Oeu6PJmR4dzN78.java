package com.velvotro.serviceProvider;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderResponse;

import io.paperdb.Paper;

/**
 * success path of the category request: caches the response, then fills the category spinner
 */
public final class _$$Lambda$NearByServiceProviderActivity$3$fW7bPGYJ7kVJ5Oeu6PJmR4dzN78 implements Runnable {
    public final NearByServiceProviderActivity$3 f$0;
    public final ServiceProviderResponse f$1;

    public _$$Lambda$NearByServiceProviderActivity$3$fW7bPGYJ7kVJ5Oeu6PJmR4dzN78(NearByServiceProviderActivity$3 subscriber, ServiceProviderResponse serviceProviderResponse) {
        this.f$0 = subscriber;
        this.f$1 = serviceProviderResponse;
    }

    @Override
    public final void run() {
        NearByServiceProviderActivity$3 subscriber = this.f$0;
        ServiceProviderResponse serviceProviderResponse = this.f$1;
        subscriber.this$0.tools.stopLoading();
        new Gson().toJson(serviceProviderResponse);
        // cached under "serviceProviderResponse" even when the status is not "200"; the nearby-map
        // handler writes the same key, so whichever arrives later wins
        Paper.book().write("serviceProviderResponse", serviceProviderResponse);
        // the spinner is only built for status "200" with a non-empty list; otherwise nothing is
        // shown and no selection listener is set
        if (serviceProviderResponse.getStatus().equalsIgnoreCase("200") && serviceProviderResponse.getLocalServiceProvider() != null && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
            // position 0 is "All Category" with an empty id, so names and ids stay aligned by
            // index: spinner entry i+1 is provider i
            subscriber.this$0.serviceProviderName.add("All Category");
            subscriber.this$0.serviceProviderId.add("");
            for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
                subscriber.this$0.serviceProviderName.add(serviceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderCategoryName());
                subscriber.this$0.serviceProviderId.add(serviceProviderResponse.getLocalServiceProvider().get(i).getLocalServiceProviderId());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(subscriber.this$0, android.R.layout.simple_spinner_item, subscriber.this$0.serviceProviderName);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subscriber.this$0.spinnerCategory.setAdapter(arrayAdapter);
            subscriber.this$0.spinnerCategory.setOnItemSelectedListener(new NearByServiceProviderActivity$3$1(subscriber));
        }
    }
}
