/*
 * Applies the provider-details response on the UI thread, either showing the first provider or
 * closing the screen.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

public final class ProviderDetailsResponseRunnable implements Runnable {
    public final ProviderDetailsSubscriber subscriber;
    public final ServiceProviderDetailsResponse body;

    public ProviderDetailsResponseRunnable(ProviderDetailsSubscriber subscriber, ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
        this.subscriber = subscriber;
        this.body = serviceProviderDetailsResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(body);
        subscriber.activity.tools.stopLoading();
        // Success needs status "200" (any case) and a non-empty provider list; only element 0 is
        // used. For example, status "200" with an empty list falls through, toasts the message and
        // finishes the activity.
        if (body.getStatus().equalsIgnoreCase("200") && body.getLocalServiceProvider() != null && body.getLocalServiceProvider().size() > 0) {
            // The provider is stored before setServiceProviderData and nextStep run, so those
            // methods can read it from the activity's field.
            subscriber.activity.localServiceProvider = body.getLocalServiceProvider().get(0);
            subscriber.activity.ps_bar.setVisibility(View.GONE);
            subscriber.activity.rel_data.setVisibility(View.VISIBLE);
            subscriber.activity.setServiceProviderData(body.getLocalServiceProvider().get(0));
            subscriber.activity.nextStep();
            // The return keeps the success path from reaching the toast and finish below.
            return;
        }
        Toast.makeText(subscriber.activity, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
        subscriber.activity.finish();
    }
}
