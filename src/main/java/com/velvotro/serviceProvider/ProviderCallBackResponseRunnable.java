/*
 * Reports the call-back request's outcome on the UI thread: it ends the loading indicator, then
 * toasts the server's message with a different Tools.toast mode for success and failure.
 */
package com.velvotro.serviceProvider;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class ProviderCallBackResponseRunnable implements Runnable {
    public final ProviderCallBackSubscriber subscriber;
    public final CommonResponse commonResponse;

    public ProviderCallBackResponseRunnable(ProviderCallBackSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(commonResponse);
        // Only the exact string "200" counts as success; any other status, including an empty one,
        // takes the second branch, so Tools.toast gets 2 for "200" and 1 for anything else.
        if (commonResponse.getStatus().equals("200")) {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 2);
        } else {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
        }
    }
}
