/*
 * Fills the category spinner from the category response on the UI thread. The response is cached
 * with Paper before any check. Then, when the status is "200" and the provider list is non-empty,
 * parallel name and id lists on the activity are filled and bound to the spinner with a
 * CategorySelectedListener.
 */
package com.velvotro.serviceProvider;

import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderResponse;

import io.paperdb.Paper;

public final class CategoryListResponseRunnable implements Runnable {
    public final CategoryListSubscriber subscriber;
    public final ServiceProviderResponse serviceProviderResponse;

    public CategoryListResponseRunnable(CategoryListSubscriber subscriber, ServiceProviderResponse serviceProviderResponse) {
        this.subscriber = subscriber;
        this.serviceProviderResponse = serviceProviderResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(serviceProviderResponse);
        // NearbyProvidersResponseRunnable writes under the same key, so whichever response arrives
        // last is the one stored; failed responses are cached too.
        Paper.book().write("serviceProviderResponse", serviceProviderResponse);
        if (serviceProviderResponse.getStatus().equalsIgnoreCase("200") && serviceProviderResponse.getLocalServiceProvider() != null && serviceProviderResponse.getLocalServiceProvider().size() > 0) {
            // A leading entry with an empty id keeps position i aligned in both lists; for
            // example, two categories give three entries, and spinner position 2 maps to the
            // second category's id.
            subscriber.activity.serviceProviderName.add("All Category");
            subscriber.activity.serviceProviderId.add("");
            for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
                subscriber.activity.serviceProviderName.add(serviceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderCategoryName());
                subscriber.activity.serviceProviderId.add(serviceProviderResponse.getLocalServiceProvider().get(i).getLocalServiceProviderId());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(subscriber.activity, android.R.layout.simple_spinner_item, subscriber.activity.serviceProviderName);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subscriber.activity.spinnerCategory.setAdapter(arrayAdapter);
            subscriber.activity.spinnerCategory.setOnItemSelectedListener(new CategorySelectedListener(subscriber));
        }
    }
}
