package com.velvotro.serviceProvider;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * handles the server reply: stops the loader, then shows the server message with toast type 2 for
 * "200" and 1 for anything else
 */
public final class _$$Lambda$ServiceProviderDetailActivity$9$kBqKIIvGfROsGcOMES2wuquXZmI implements Runnable {
    public final ServiceProviderDetailActivity$9 f$0;
    public final CommonResponse f$1;

    public _$$Lambda$ServiceProviderDetailActivity$9$kBqKIIvGfROsGcOMES2wuquXZmI(ServiceProviderDetailActivity$9 subscriber, CommonResponse commonResponse) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
    }

    @Override
    public final void run() {
        ServiceProviderDetailActivity$9 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        subscriber.this$0.tools.stopLoading();
        new Gson().toJson(commonResponse);
        // compared case-sensitively with equals, unlike the list handlers
        if (commonResponse.getStatus().equals("200")) {
            Tools.toast(subscriber.this$0, commonResponse.getMessage(), 2);
        } else {
            Tools.toast(subscriber.this$0, commonResponse.getMessage(), 1);
        }
    }
}
