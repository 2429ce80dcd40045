package com.velvotro.serviceProvider;

import android.widget.Toast;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;

/**
 * success path of the single-provider load
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$3$q_CIXQmljygKD_o2Dc2o_Oz2tY4 implements Runnable {
    public final ServiceProviderMoreDetailActivity$3 f$0;
    public final ServiceProviderDetailsResponse f$1;

    public _$$Lambda$ServiceProviderMoreDetailActivity$3$q_CIXQmljygKD_o2Dc2o_Oz2tY4(ServiceProviderMoreDetailActivity$3 subscriber, ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
        this.f$0 = subscriber;
        this.f$1 = serviceProviderDetailsResponse;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$3 subscriber = this.f$0;
        ServiceProviderDetailsResponse body = this.f$1;
        new Gson().toJson(body);
        subscriber.this$0.tools.stopLoading();
        // only the first provider of a "200" response with a non-empty list is used; anything else
        // shows the server message and closes the screen
        if (body.getStatus().equalsIgnoreCase("200") && body.getLocalServiceProvider() != null && body.getLocalServiceProvider().size() > 0) {
            // stored before setServiceProviderData and nextStep run, so the field is already set
            // when they are called
            subscriber.this$0.localServiceProvider = body.getLocalServiceProvider().get(0);
            subscriber.this$0.ps_bar.setVisibility(8);
            subscriber.this$0.rel_data.setVisibility(0);
            subscriber.this$0.setServiceProviderData(body.getLocalServiceProvider().get(0));
            subscriber.this$0.nextStep();
            return;
        }
        Toast.makeText(subscriber.this$0, "" + body.getMessage(), 0).show();
        subscriber.this$0.finish();
    }
}
